/*
 * Checks MainActivity's home screen: its title, grid, banner pages and dots, the logout icon
 * following the login flag, and that destroying the activity ends any Timer thread it started.
 */
package com.ELRENO.cgdapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeShowsGridAndBanner_logoutIconOnlyWhileLoggedIn() throws InterruptedException {
        // Snapshot of the threads alive before the activity starts, so only threads created
        // afterwards are checked.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals("RIVERTON ENERGY", ((TextView) activity.findViewById(R.id.navigation_title)).getText().toString());
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.tabDots)).getChildCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.logOut).getVisibility());

        SessionPrefs.setLoginStatus("YES");
        // The icon appears on the same instance after a restart, so the flag is read again on the
        // way back to the foreground, not only when the activity is created.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logOut).getVisibility());

        // closing the home screen stops its banner timer
        controller.pause().stop().destroy();
        // java.util.Timer names its thread "Timer-" plus a number; each new one gets a second to
        // end and must then be dead.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!running.contains(thread) && thread.getName().startsWith("Timer-")) {
                thread.join(1000);
                assertFalse(thread.isAlive());
            }
    }
}
