/*
 * Tests the Locate Us flow against the Api rule. Home grid item 3 opens a city list filled from
 * the server's reply; tapping a city opens a list of its CNG stations, also filled from a reply. A
 * station's marker starts a directions intent for the Google Maps app, and a city with no stations
 * shows the server's message instead of a list.
 */
package com.ELRENO.cgdapp;

import static com.ELRENO.cgdapp.TestSupport.awaitResponse;
import static com.ELRENO.cgdapp.TestSupport.latestMessage;
import static com.ELRENO.cgdapp.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.LocateUs_Activity;
import com.ELRENO.cgdapp.Activities.LocateUs_CNGStation_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocateUsTest {

    /**
     * The cities, stations and the no-stations message all come from this rule's API.
     */
    @Rule
    public final TestSupport.Api api = new TestSupport.Api();

    private static LocateUs_Activity cities() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GridView) home.findViewById(R.id.gridview)).performItemClick(null, 3, 0);
        LocateUs_Activity cities = next(home, LocateUs_Activity.class);
        // The wait lets the city list fill from the reply before it is read.
        awaitResponse();
        return cities;
    }

    /**
     * position is the city's row in the list.
     */
    private static LocateUs_CNGStation_Activity stationsOf(LocateUs_Activity cities, int position) throws InterruptedException {
        ((ListView) cities.findViewById(R.id.locateUsCityListView)).performItemClick(null, position, 0);
        LocateUs_CNGStation_Activity stations = next(cities, LocateUs_CNGStation_Activity.class);
        awaitResponse();
        return stations;
    }

    /**
     * City rows and station rows both put their name in txtCityName.
     */
    private static String name(ListAdapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.txtCityName)).getText().toString();
    }

    @Test
    public void aCitysStationsAndDirectionsToOne() throws Exception {
        LocateUs_Activity cities = cities();
        ListAdapter cityList = ((ListView) cities.findViewById(R.id.locateUsCityListView)).getAdapter();
        assertEquals(3, cityList.getCount());
        assertEquals("Bengaluru", name(cityList, 0));
        assertEquals("Meerut", name(cityList, 2));

        LocateUs_CNGStation_Activity stations = stationsOf(cities, 0);
        // The station screen reuses the city list's id, locateUsCityListView.
        ListAdapter stationList = ((ListView) stations.findViewById(R.id.locateUsCityListView)).getAdapter();
        assertEquals(2, stationList.getCount());
        assertEquals("Hebbal CNG Station", name(stationList, 0));
        assertEquals("Whitefield CNG Station", name(stationList, 1));

        // The marker of row 1 starts a directions intent for that station.
        stationList.getView(1, null, null).findViewById(R.id.locationMarkerImageView).performClick();
        Intent directions = shadowOf(stations).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // daddr is the destination, given as latitude,longitude.
        assertEquals("http://maps.google.com/maps?daddr=12.9698,77.7500", directions.getDataString());
        // Setting the package sends the intent to the Google Maps app.
        assertEquals("com.google.android.apps.maps", directions.getPackage());
    }

    @Test
    public void aCityWithoutStationsShowsTheServersMessage() throws Exception {
        // Position 2, the third city, has no stations.
        stationsOf(cities(), 2);
        assertEquals("No CNG stations found in this city", latestMessage());
    }
}
