/*
 * Builds a bank-details request body that Gson turns into JSON, filling all four fields through
 * the constructor; the @SerializedName keys set the wire names, so accountNumber is sent as ac_no.
 */
package com.dallavel.mutterfly.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailsRequest {


    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("ac_no")
    @Expose
    public String accountNumber;

    @SerializedName("IFSC")
    @Expose
    public String  IFSC;

    /**
     * The lower-case ifsc parameter is stored in the upper-case IFSC field.
     */
    public BankDetailsRequest(String id, String name, String accountNumber, String ifsc) {
        this.id = id;
        this.name = name;
        this.accountNumber = accountNumber;
        this.IFSC = ifsc;
    }
}
