// Stand-in for the LinkedIn mobile SDK's API request listener, handed to APIHelper.getRequest.
package com.linkedin.platform.listeners;

import com.linkedin.platform.errors.LIApiError;

public interface ApiListener {

    void onApiSuccess(ApiResponse apiResponse);

    void onApiError(LIApiError error);
}
