// Stand-in for the Google Maps SDK's GoogleMap (no tiles are drawn): it keeps what the app puts on
// the map - camera moves in getCameraMoves(), markers in getMarkers(), the gesture switch in
// getUiSettings() - and shows a marker's info window (from the InfoWindowAdapter, else the title)
// in the SupportMapFragment's view, where getInfoWindowView() returns it.
package com.google.android.gms.maps;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private final List<CameraUpdate> cameraMoves = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private ViewGroup container;
    private Marker infoWindowMarker;
    private View infoWindowView;

    GoogleMap() {
    }

    /**
     * The view of the SupportMapFragment that holds this map, or null while it has none.
     */
    void setContainer(ViewGroup container) {
        if (this.container != null && infoWindowView != null) {
            this.container.removeView(infoWindowView);
        }
        this.container = container;
        if (container != null && infoWindowView != null) {
            addInfoWindowView();
        }
    }

    public void moveCamera(CameraUpdate update) {
        cameraMoves.add(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * Called by Marker.showInfoWindow(): the adapter's getInfoWindow view, else its
     * getInfoContents view, else a plain text view with the marker's title replaces any window
     * shown before.
     */
    public void showInfoWindow(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null && container != null) {
            TextView titleView = new TextView(container.getContext());
            titleView.setText(marker.getTitle());
            view = titleView;
        }
        if (container != null && infoWindowView != null) {
            container.removeView(infoWindowView);
        }
        infoWindowMarker = marker;
        infoWindowView = view;
        if (container != null && view != null) {
            addInfoWindowView();
        }
    }

    private void addInfoWindowView() {
        if (infoWindowView.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
        }
        container.addView(infoWindowView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Markers in the order they were added (read by tests).
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * Camera updates in the order they were applied; the last one is the current camera (read by
     * tests).
     */
    public List<CameraUpdate> getCameraMoves() {
        return Collections.unmodifiableList(cameraMoves);
    }

    /**
     * The marker whose info window is shown, or null.
     */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /**
     * The info window view shown, or null (read by tests).
     */
    public View getInfoWindowView() {
        return infoWindowView;
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
