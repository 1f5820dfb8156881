package com.eltenex.subaddons;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eltenex.subaddons.ui.StoragePermissions;
import com.eltenex.subaddons.ui.activities.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as the host would: background tasks run on real threads, and their results come
 * back through the main looper, which this lets time pass on.
 */
public final class AppRunner {

    public static void passTime(long millis) throws InterruptedException {
        Thread.sleep(Math.min(millis, 50));
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets time pass in small steps until the condition holds, for ten seconds at most. */
    public static boolean runUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return true;
            }
            passTime(50);
        }
        return condition.call();
    }

    /** The storage permissions granted (the user's answer), then the main screen as the splash opens it. */
    public static MainActivity startMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        passTime(100);
        return main;
    }

    /** Points the app's connections at a local port, through the JVM's proxy setting. */
    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Points the app's connections at a closed local port: the app is offline. */
    public static void goOffline() throws IOException {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            useProxy(closed.getLocalPort());
        }
    }

    public static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Deletes a file or a folder with all it holds; null or a missing file is left alone. */
    public static void delete(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children != null) for (File child : children) delete(child);
        if (file != null) file.delete();
    }
}
