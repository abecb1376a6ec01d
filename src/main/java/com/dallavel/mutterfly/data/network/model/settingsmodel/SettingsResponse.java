/*
 * Extends BaseResponse with one flag, showVerificationOption, which reads as false whenever the
 * JSON omits it.
 */
package com.dallavel.mutterfly.data.network.model.settingsmodel;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class SettingsResponse extends BaseResponse {

    @SerializedName("showVerificationOption")
    public boolean showVerificationOption;

    public boolean isShowVerificationOption() {
        return showVerificationOption;
    }
}
