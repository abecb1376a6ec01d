// Stand-in for the Google Maps SDK's SupportMapFragment (support library Fragment, usable from a
// layout <fragment android:name=...>): its view is a plain FrameLayout holding the map's info
// window (no tiles are drawn). getMapAsync() hands the callback this fragment's one GoogleMap,
// posted on the main looper; getMap() returns the same map (read by tests).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        map.setContainer(mapView);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        map.setContainer(null);
        super.onDestroyView();
    }

    /**
     * The callback is not called once this fragment has been removed.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    public GoogleMap getMap() {
        return map;
    }
}
