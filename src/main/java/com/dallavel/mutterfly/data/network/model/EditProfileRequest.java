/*
 * Builds the profile-edit request body from nine strings and inherits the token field from
 * BaseRequestModel. Gson writes each field under its @SerializedName key, so edu and dob travel
 * under those short names.
 */
package com.dallavel.mutterfly.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileRequest extends BaseRequestModel {

    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;

    @SerializedName("number")
    @Expose
    public String number;
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("work")
    @Expose
    public String work;
    @SerializedName("edu")
    @Expose
    public String edu;
    @SerializedName("dob")
    @Expose
    public String dob;

    @SerializedName("gstinName")
    @Expose
    public String  gstinName;
    @SerializedName("gstinNumber")
    @Expose
    public String gstinNumber;

    /**
     * All nine parameters are Strings, so an argument in the wrong position still compiles; dob is
     * passed as text, and its format is left to the caller.
     */
    public EditProfileRequest(String firstName, String lastName, String number, String gender, String work, String edu, String dob, String gstinName, String gstinNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.number = number;
        this.gender = gender;
        this.work = work;
        this.edu = edu;
        this.dob = dob;
        this.gstinName = gstinName;
        this.gstinNumber = gstinNumber;
    }


}
