package com.linkedin.platform.internals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class LIAppVersion {
    /**
     * This is the package name to get the version code of the LinkedIn app.
     */
    public static final String LI_APP_PACKAGE_NAME = "com.linkedin.android";

    /**
     * Checks if the linked in app's version code is current.
     * @param context
     * @return boolean - true is the version code is more than or equal to the specified one and false
     * otherwise.
     */
    public static boolean isLIAppCurrent(final @NonNull Context context) {
        // Checks the fixed LinkedIn app package name.
        return isLIAppCurrent(context, LI_APP_PACKAGE_NAME);
    }

    /**
     * Checks if the linked in app's version code is current for the specified package name.
     * @param context
     * @param packageName
     * @return boolean - true is the version code is more than or equal to the specified one and false
     * otherwise.
     */
    public static boolean isLIAppCurrent(final @NonNull Context context, final @NonNull String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean isLIAppCurrent = false;
        try {
            // A missing package throws NameNotFoundException, and the catch below leaves the
            // result false.
            PackageInfo pInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            int versionCode = pInfo.versionCode;
            // The threshold is inclusive: versionCode 122 gives false, 123 gives true.
            if (versionCode >= 123) {
                isLIAppCurrent = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //the package is not installed
        }
        return isLIAppCurrent;
    }
}
