/*
 * Runs the app the way a launch would, from the splash screen to the main screen, then prints the
 * main screen's visible texts and saves a PNG of its window. The storage permissions are granted
 * first. The loop then waits for the Intent the splash screen starts, and MainActivity is built
 * from that same Intent. NATIVE graphics mode renders real pixels into the bitmap.
 */
package com.eltenex.subaddons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltenex.subaddons.ui.StoragePermissions;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.activities.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, as Android would: run with `mvn test -Dtest=AppLauncher`. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The user's answer to the app's storage permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.PERMISSIONS);
        // setup() takes the splash activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Waits at most 100 rounds of passTime(100). If the splash screen never starts an
        // activity, next stays null.
        for (int i = 0; i < 100 && next == null; i++) {
            AppRunner.passTime(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("Splash screen asked for: " + next);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Twenty more rounds of passTime(100) let the main screen load before its views are read.
        for (int i = 0; i < 20; i++) {
            AppRunner.passTime(100);
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("Main screen shows:");
        printTexts(screen);
        // The bitmap has the decor view's laid-out size, so the PNG shows the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a run from the project root
        // writes target/screenshots/main.png.
        File png = new File("target/screenshots/main.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree, so only texts on
        // screen are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed too, indented by two spaces. Child
        // views are visited depth-first in order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
