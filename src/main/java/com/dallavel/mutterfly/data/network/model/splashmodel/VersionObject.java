/*
 * Nested under version_info in the startup response, holding a version number and the
 * is_compulsary flag. Both are primitives, so missing keys read as 0 and false.
 */
package com.dallavel.mutterfly.data.network.model.splashmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionObject {

    @Expose
    @SerializedName("number")
    public int versionNumber;

    @Expose
    @SerializedName("is_compulsary")
    public boolean isCompulsory;

    public int getVersionNumber() {
        return versionNumber;
    }

    public boolean isCompulsory() {
        return isCompulsory;
    }
}
