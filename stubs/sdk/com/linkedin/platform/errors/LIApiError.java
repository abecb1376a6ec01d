// Stand-in for the LinkedIn mobile SDK's API error, handed to ApiListener.onApiError.
package com.linkedin.platform.errors;

public class LIApiError extends Exception {

    public LIApiError(String message) {
        super(message);
    }
}
