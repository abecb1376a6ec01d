/*
 * Holds an app error code and message for an authorization failure, and renders both as an
 * indented JSON object through toString.
 */
package com.linkedin.platform.errors;

import org.json.JSONException;
import org.json.JSONObject;

public class LIAuthError {
    public static final String TAG = LIAuthError.class.getName();
    public LIAppErrorCode errorCode;
    public String errorMsg;

    public LIAuthError(final LIAppErrorCode errorCode, final String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public LIAuthError(final String errorCodeStr, final String errorMsg) {
        this.errorCode = LIAppErrorCode.findErrorCode(errorCodeStr);
        this.errorMsg = errorMsg;
    }

    //Creates a JSON string to represent an LIAuthError object.
    @Override
    public String toString() {
        try {
            JSONObject errorObject = new JSONObject();
            errorObject.put("errorCode", errorCode.name());
            errorObject.put("errorMessage", errorMsg);
            // Indents nested members by two spaces, producing keys errorCode and errorMessage.
            return errorObject.toString(2);
        } catch (JSONException e) {
            e.getMessage();
        }
        // Only reached when a JSONException is thrown, so callers can receive null.
        return null;
    }
}
