/*
 * Holds a token field that request subclasses such as EditProfileRequest inherit.
 */
package com.dallavel.mutterfly.data.network.model;

public class BaseRequestModel {

    public String token;
}
