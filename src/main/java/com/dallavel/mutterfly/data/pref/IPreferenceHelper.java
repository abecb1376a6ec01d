/*
 * Declares access to a stored access token and the current city identifier.
 */
package com.dallavel.mutterfly.data.pref;

public interface IPreferenceHelper {

    String getAccessToken();

    void setAccessToken(String accessToken);

    String getCity();
}
