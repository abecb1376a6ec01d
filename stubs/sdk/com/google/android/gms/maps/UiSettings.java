// Stand-in for the Google Maps SDK's UiSettings: the map's gesture switches.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    /**
     * False once setAllGesturesEnabled(false) was called (read by tests).
     */
    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
