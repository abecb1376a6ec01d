/*
 * Carries the app error code and message for a failed deep link, and serializes them to a
 * two-space-indented JSON object in toString.
 */
package com.linkedin.platform.errors;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class LIDeepLinkError {

    public static final String TAG = LIDeepLinkError.class.getName();
    public LIAppErrorCode errorCode;
    public String errorMsg;

    /**
     * The string code is turned into an LIAppErrorCode here, so both constructors end with an enum
     * value in errorCode.
     */
    public LIDeepLinkError(final @NonNull String errorCodeStr, final String errorMsg) {
        this.errorCode = LIAppErrorCode.findErrorCode(errorCodeStr);
        this.errorMsg = errorMsg;
    }

    public LIDeepLinkError(final LIAppErrorCode errorCode, final String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    //Creates a JSON string to represent an LIDeepLinkError object.
    @Override
    public String toString() {
        try {
            JSONObject errorObject = new JSONObject();
            errorObject.put("errorCode", errorCode.name());
            errorObject.put("errorMessage", errorMsg);
            return errorObject.toString(2);
        } catch (JSONException e) {
            e.getMessage();
        }
        // Reached only after a JSONException, in which case the caller gets null instead of a
        // string.
        return null;
    }
}
