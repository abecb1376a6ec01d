// Stand-in for the LinkedIn mobile SDK's permission scope: the set of permissions a sign-in asks
// for.
package com.linkedin.platform.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scope {

    public static final LIPermission R_BASICPROFILE = new LIPermission("r_basicprofile");
    public static final LIPermission R_EMAILADDRESS = new LIPermission("r_emailaddress");

    private final List<LIPermission> permissions;

    private Scope(LIPermission... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
    }

    public static Scope build(LIPermission... permissions) {
        return new Scope(permissions);
    }

    /**
     * The permission names joined with spaces, e.g. "r_basicprofile r_emailaddress".
     */
    @Override
    public String toString() {
        List<String> names = new ArrayList<>();
        for (LIPermission permission : permissions) {
            names.add(permission.name);
        }
        return TextUtils.join(" ", names);
    }

    public static class LIPermission {

        private final String name;

        public LIPermission(String name) {
            this.name = name;
        }
    }
}
