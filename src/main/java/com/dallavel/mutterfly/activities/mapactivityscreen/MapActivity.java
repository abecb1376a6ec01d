/*
 * Shows one address on a Google map with a marker whose info window holds the address text.
 * onCreate reads a UserAddress from the intent extra "parcelable_object" and, only when it is
 * present, asks the presenter for the map. The presenter calls back setMapFragment, which requests
 * the map asynchronously. Once the map is ready, onMapReady reads the same address field to build
 * the marker title and to position the camera and marker.
 */
package com.dallavel.mutterfly.activities.mapactivityscreen;

import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.models.UserAddress;
import com.dallavel.mutterfly.widgets.CustomInfoWindow;

public class MapActivity extends BaseActivity<MapActivityPresenter> implements MapActivityContract.MapView, OnMapReadyCallback {

    public UserAddress address;

    @OnClick(R.id.close_image)
    public void onClickCloseIcon() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new MapActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        address = getIntent().getParcelableExtra("parcelable_object");

        // With no address extra the map is never requested, so onMapReady, which dereferences
        // address, is never reached.
        if (address == null)
            return;

        presenter.requestMapFragment();
    }

    /**
     * Called once the map is available: moves the camera to the address and
     * shows a marker titled with the full address text.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        String line1, line2, landmark, pincode;

        // Each missing or empty part becomes "" so no "null" text appears; for example, line1 "A",
        // line2 "B", landmark "C" and no pincode join to "A B C ", which the trim at the marker
        // title turns into "A B C".
        line1 = address.getLine1() != null && !address.getLine1().isEmpty() ?
                address.getLine1() : "";

        line2 = address.getLine2() != null && !address.getLine2().isEmpty() ?
                address.getLine2() : "";

        landmark = address.getLandmark() != null && !address.getLandmark().isEmpty() ?
                address.getLandmark() : "";

        pincode = address.getPincode() != null && !address.getPincode().isEmpty() ?
                address.getPincode() : "";

        String addressValue = line1 + " " + line2 + " " + landmark + " " + pincode;

        String latitude = address.getLatitude();
        String longitude = address.getLongitude();

        // Without both coordinates there is no camera move and no marker.
        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty())
            return;

        // Double.parseDouble throws NumberFormatException if the stored text is not a number.
        double latitudeDouble = Double.parseDouble(latitude);
        double longitudeDouble = Double.parseDouble(longitude);

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(latitudeDouble, longitudeDouble), 16f));

        // The adapter is set before the marker is added, so showInfoWindow draws through
        // CustomInfoWindow.
        googleMap.setInfoWindowAdapter(new CustomInfoWindow(LayoutInflater.from(this)));
        googleMap.addMarker(new MarkerOptions().position(new LatLng(latitudeDouble, longitudeDouble))
                .title(addressValue.trim()))
                .showInfoWindow();
    }

    @Override
    public void setMapFragment() {
        // The layout set in onCreate must contain a SupportMapFragment with id map; getMapAsync
        // later calls onMapReady on this activity.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }
}
