/*
 * Checks reachability off the main thread. doInBackground makes one HTTP request, and
 * onPostExecute then calls exactly one of the listener's two methods on the main thread.
 */
package com.eltenex.subaddons.network;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectivityCheckTask extends AsyncTask<Void, Void, Boolean> {

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkConnectivity(params);
    }

    @Override
    protected void onPostExecute(Boolean online) {
        handleResult(online);
    }

    public interface ConnectivityListener {
        void onOnline();

        void onOffline();
    }

    public ConnectivityCheckTask(ConnectivityListener listener) {
        this.listener = listener;
    }

    /**
     * Online means a 200 response. Any other code, a connect that exceeds 1500 ms or any
     * IOException counts as offline.
     */
    protected Boolean checkConnectivity(Void... params) {
        HttpURLConnection urlc = null;
        try {
            urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
            urlc.setRequestProperty("User-Agent", "Test");
            // Connection: close asks the server not to keep the socket open after this single
            // probe.
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(1500);
            urlc.connect();
            return (urlc.getResponseCode() == 200);
        } catch (IOException e) {
            return false;
        } finally {
            // Releases the connection and its response stream, whatever the answer.
            if (urlc != null) urlc.disconnect();
        }
    }

    protected void handleResult(Boolean online) {
        // Runs on the main thread. A cancelled task never reaches onPostExecute, so in that case
        // the listener is not called.
        super.onPostExecute(online);
        if (online) {
            listener.onOnline();
        } else {
            listener.onOffline();
        }
    }

    // Fields

    private ConnectivityListener listener;
}
