/*
 * Stateless static helpers around streams, files, installed packages and the display. Each method
 * stands alone and shares no state with another.
 */
package com.eltenex.subaddons.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.widget.Toast;

import com.modpe.horror.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

public class AppUtils {

    public static String readStream(InputStream is) {

        Writer writer = new StringWriter();

        char[] buffer = new char[1024];

        try {

            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));

            int n;

            // Copies in chunks of up to 1024 chars; on an IOException the text read so far is
            // returned, so a partial string is possible.
            while ((n = reader.read(buffer)) != -1)
                writer.write(buffer, 0, n);

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            try {

                // The stream is closed on every path, so callers must not use it after this call.
                is.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

        return writer.toString();

    }

    public static void renameFile(String from, String to){
        File fromFile = new File(from);
        File toFile   = new File(to);
        fromFile.renameTo(toFile);
    }

    public static boolean isPackageInstalled(String packageName, Context context) {

        PackageManager pm = context.getPackageManager();

        // Flag 0 asks for the plain list of installed applications; the loop stops at the first
        // exact package name match.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        boolean isInstalled = false;

        for (ApplicationInfo packageInfo : packages) {

            if (packageInfo.packageName.equals(packageName)) {
                isInstalled = true;
                break;
            }

        }

        return isInstalled;

    }

    public static void openMarket(Context context, String packageName){

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market URI opens the store details page; if no app can handle it, the
        // ActivityNotFoundException is caught and a toast is shown instead.
        intent.setData(Uri.parse("market://details?id="+packageName));

        try {

            context.startActivity(intent);

        }catch (ActivityNotFoundException e){

            Toast.makeText(context,context.getString(R.string.no_market_installed),Toast.LENGTH_LONG).show();

        }

    }

    public static boolean launchApp(Context context, String packageName) {

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        // A null intent means the package has no launch intent, and false tells the caller that
        // nothing was started.
        if (intent == null) return false;

        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        context.startActivity(intent);

        return true;

    }

    /**
     * Width is the full screen width and height a quarter of the screen height, e.g. 1080x1920
     * gives 1080x480. The context must be an Activity or the cast fails.
     */
    public static Pair<Integer,Integer> getImageSize(Context context){

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels/4;

        return new Pair<>(width,height);

    }

}
