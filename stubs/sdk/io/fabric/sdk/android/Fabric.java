// Stand-in for Fabric's setup entry point: there is no Fabric backend in this build, so the kits
// are accepted and logged.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "with: " + kit.getClass().getName());
        }
    }
}
