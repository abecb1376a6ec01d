/*
 * Robolectric tests for the map screen opened from an experience's meeting point. The map should
 * drop a marker at the address's coordinates, move the camera there at zoom 16, open the info
 * window showing the address, and close on the close icon. An address without coordinates produces
 * no marker and no camera move. The GoogleMap is read from the SupportMapFragment with id map.
 */
package com.dallavel.mutterfly.activities.mapactivityscreen;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;
import com.dallavel.mutterfly.models.UserAddress;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapActivityTest extends InfoScreenTestBase {

    /**
     * The full address that the screen is expected to use both as the marker title and as the info
     * window text.
     */
    private static final String ADDRESS = "Clay Room, 14 Chapel Road Bandra West, Mumbai Near the church 400050";

    @Test
    public void meetingPointShowsMarkerAtTheAddress() {
        Activity experience = launch(ExperienceActivity.class, intent(ExperienceActivity.class).putExtra("experienceId", "exp-pottery-mum"));
        waitForText(experience, "Meeting point");
        click(experience.findViewById(R.id.map_view_layout));
        Activity map = next(experience);
        final GoogleMap googleMap = map(map);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !googleMap.getMarkers().isEmpty();
            }
        });
        Marker marker = googleMap.getMarkers().get(0);
        // The tolerance of 1e-9 means the coordinates must reach the marker unchanged.
        assertEquals(19.0544, marker.getPosition().latitude, 1e-9);
        assertEquals(72.8347, marker.getPosition().longitude, 1e-9);
        assertEquals(ADDRESS, marker.getTitle());
        // The first camera move must use zoom 16 exactly (delta 0) and aim at the marker's own
        // position.
        assertEquals(16f, googleMap.getCameraMoves().get(0).getZoom(), 0f);
        assertEquals(marker.getPosition(), googleMap.getCameraMoves().get(0).getTarget());
        assertTrue(marker.isInfoWindowShown());
        assertEquals(ADDRESS, ((TextView) googleMap.getInfoWindowView().findViewById(R.id.info_text)).getText().toString());

        click(map.findViewById(R.id.close_image));
        assertTrue(map.isFinishing());
    }

    @Test
    public void addressWithoutCoordinatesPutsNothingOnTheMap() {
        // Gson fills only line1 and pincode, so every coordinate field of the address keeps its
        // default.
        UserAddress address = new Gson().fromJson("{\"line1\":\"12 Link Road\",\"pincode\":\"400053\"}", UserAddress.class);
        Activity map = launch(MapActivity.class, intent(MapActivity.class).putExtra("parcelable_object", address));
        // Lets pending work run first, so the empty checks below show that nothing was placed, not
        // just that it has not been placed yet.
        idle();
        assertTrue(map(map).getMarkers().isEmpty());
        assertTrue(map(map).getCameraMoves().isEmpty());
    }

    /**
     * Returns the map held by the fragment with id map; the cast fails if that fragment is not a
     * SupportMapFragment.
     */
    private static GoogleMap map(Activity activity) {
        return ((SupportMapFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }
}
