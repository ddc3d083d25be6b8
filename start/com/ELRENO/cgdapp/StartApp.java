/*
 * Reads the launch intent's component class and drives it through create, start and resume with
 * setup(), then reads views by id. The launcher layout must contain navigation_title, gridview and
 * logOut, or the lookups throw.
 */
package com.ELRENO.cgdapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Starts the app under Robolectric as Android would: the manifest's launcher activity,
// then prints what the home screen shows and saves it as target/home-screen.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and this line then throws.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Launcher activity: " + launcher.getName());
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.navigation_title)).getText());
        GridView grid = activity.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Asks the adapter for each item view directly instead of the grid's children, so
            // every item is printed even if it is off screen.
            TextView item = grid.getAdapter().getView(i, null, grid).findViewById(R.id.grivViewItemTextView);
            System.out.println("Grid item " + (i + 1) + ": " + item.getText().toString().replace('\n', ' '));
        }
        System.out.println("Logout icon shown: " + (activity.findViewById(R.id.logOut).getVisibility() == View.VISIBLE));

        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; NATIVE graphics mode makes the draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home-screen.png");
    }
}
