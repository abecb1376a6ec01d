// Stand-in for the LinkedIn mobile SDK's error codes, read by LIAuthError and LIDeepLinkError.
package com.linkedin.platform.errors;

public enum LIAppErrorCode {
    /** The LinkedIn app is missing or too old to sign in with. */
    LINKEDIN_APP_NOT_FOUND,
    /** No LinkedIn session (access token) is held. */
    NOT_AUTHENTICATED,
    /** Any code string that names none of the above. */
    UNKNOWN_ERROR;

    /**
     * Never null: a null or unknown code string gives UNKNOWN_ERROR.
     */
    public static LIAppErrorCode findErrorCode(String errorCode) {
        for (LIAppErrorCode code : values()) {
            if (code.name().equalsIgnoreCase(errorCode)) {
                return code;
            }
        }
        return UNKNOWN_ERROR;
    }
}
