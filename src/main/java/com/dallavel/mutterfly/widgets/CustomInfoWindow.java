/*
 * Builds the whole info window for a map marker from a layout and puts the marker's title into its
 * text view; getInfoContents adds nothing.
 */
package com.dallavel.mutterfly.widgets;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.dallavel.mutterfly.R;

/**
 * Custom implementation of InfoWindow Adapter for Google Map.
 */

public class CustomInfoWindow implements GoogleMap.InfoWindowAdapter {

    public LayoutInflater inflater;

    public CustomInfoWindow(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View v = null;
        // If inflation or the lookup throws, the error is only printed, and v stays null or holds
        // the layout without the title if inflation had already succeeded.
        try {
            v = inflater.inflate(R.layout.custom_info_window_layout, null);
            MfTextView textView = (MfTextView) v.findViewById(R.id.info_text);
            textView.setText(marker.getTitle());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
