/*
 * Stand-in for appcompat-v7's AppCompatActivity, which no reachable registry serves.
 * It is the support-v4 FragmentActivity with the one member the app calls.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    // The app's layouts draw their own title and icons in the toolbar, so there is no action bar to hand it to
    public void setSupportActionBar(Toolbar toolbar) {
    }
}
