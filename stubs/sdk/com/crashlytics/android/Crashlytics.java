// Stand-in for the Crashlytics kit: there is no crash-report backend in this build; the kit is
// accepted by Fabric.with and does nothing else.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
