package com.dallavel.mutterfly.data.network.model.otpmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the send, resend and verify OTP calls; the OTP is left out when only the number is
 * sent.
 */
public class OTPRequest {

    @SerializedName("number")
    @Expose
    public String number;

    @SerializedName("otp")
    @Expose
    public String otp;

    public OTPRequest(String number) {
        this.number = number;
    }

    public OTPRequest(String number, String otp) {
        this.number = number;
        this.otp = otp;
    }
}
