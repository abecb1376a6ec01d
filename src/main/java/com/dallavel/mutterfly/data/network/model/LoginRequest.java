/*
 * Groups two sign-in request bodies for Gson. FacebookLoginRequest carries a Facebook token and
 * profile JSON, and MutterflyAuthRequest carries a username, email and password. Both send
 * loginType, appliedReferCode and deviceName. Their equals and hashCode compare only some of the
 * fields, so two requests that differ only in the unchecked fields count as equal.
 */
package com.dallavel.mutterfly.data.network.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    public static class FacebookLoginRequest {

        @SerializedName("email")
        @Expose
        public String fbEmail;

        @SerializedName("loginType")
        @Expose
        public String loginType;

        @SerializedName("fbAccessToken")
        @Expose
        public String fbAccessToken;

        /**
         * A raw JsonObject, written as a nested object under the key fbData.
         */
        @SerializedName("fbData")
        @Expose
        public JsonObject fbData;

        @SerializedName("appliedReferCode")
        @Expose
        public String referCode;

        @SerializedName("deviceName")
        @Expose
        public String deviceName;


        /**
         * The email parameter is stored in fbEmail and appliedReferCode in referCode, while the
         * JSON keys stay email and appliedReferCode.
         */
        public FacebookLoginRequest(String loginType, String fbAccessToken, String email, JsonObject fbData, String appliedReferCode, String deviceName) {
            this.loginType = loginType;
            this.fbAccessToken = fbAccessToken;
            this.fbEmail = email;
            this.fbData = fbData;
            this.referCode = appliedReferCode;
            this.deviceName = deviceName;
        }

        /**
         * Compares only fbEmail, loginType and fbData; fbAccessToken, referCode and deviceName
         * play no part.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The exact class check means an instance of a subclass is never equal to this class.
            if (o == null || FacebookLoginRequest.class != o.getClass()) return false;

            FacebookLoginRequest that = (FacebookLoginRequest) o;

            if (fbEmail != null ? !fbEmail.equals(that.fbEmail) : that.fbEmail != null)
                return false;
            if (loginType != null ? !loginType.equals(that.loginType) : that.loginType != null)
                return false;
            return fbData != null ? fbData.equals(that.fbData) : that.fbData == null;

        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals using the multiplier 31, so equal objects
            // hash alike; a null field adds 0.
            int result = fbEmail != null ? fbEmail.hashCode() : 0;
            result = 31 * result + (loginType != null ? loginType.hashCode() : 0);
            result = 31 * result + (fbData != null ? fbData.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints only fbEmail, loginType and fbData, so the access token does not appear.
            return "FacebookLoginRequest{" +
                    "fbEmail='" + fbEmail + '\'' +
                    ", loginType='" + loginType + '\'' +
                    ", fbData=" + fbData +
                    '}';
        }
    }

    public static class MutterflyAuthRequest {

        @SerializedName("loginType")
        @Expose
        public String loginType;

        @SerializedName("email")
        @Expose
        public String email;

        @SerializedName("password")
        @Expose
        public String password;

        @SerializedName("username")
        @Expose
        public String username;

        @SerializedName("appliedReferCode")
        @Expose
        public String referCode;

        @SerializedName("deviceName")
        @Expose
        public String deviceName;

        /**
         * The parameter order (loginType, username, email, password) differs from the field order,
         * and since all are Strings, swapping them still compiles.
         */
        public MutterflyAuthRequest(String loginType, String username, String email, String password, String appliedReferCode, String deviceName) {
            this.loginType = loginType;
            this.email = email;
            this.password = password;
            this.username = username;
            this.referCode = appliedReferCode;
            this.deviceName = deviceName;
        }

        /**
         * Compares only email, password and username; loginType, referCode and deviceName play no
         * part.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || MutterflyAuthRequest.class != o.getClass()) return false;

            MutterflyAuthRequest that = (MutterflyAuthRequest) o;

            if (email != null ? !email.equals(that.email) : that.email != null) return false;
            if (password != null ? !password.equals(that.password) : that.password != null)
                return false;
            return username != null ? username.equals(that.username) : that.username == null;

        }

        @Override
        public int hashCode() {
            // Hashes the same three fields as equals with the multiplier 31; a null field adds 0.
            int result = email != null ? email.hashCode() : 0;
            result = 31 * result + (password != null ? password.hashCode() : 0);
            result = 31 * result + (username != null ? username.hashCode() : 0);
            return result;
        }

    }

}
