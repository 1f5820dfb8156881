/*
 * Contract for fetching a URL into a file. Progress is reported through a listener whose methods
 * all do nothing by default, so callers override only the events they need.
 */
package com.eltenex.subaddons.network;

public interface Downloader {

    void download(String url, String filePath, String fileName, DownloadListener listener);

    abstract class DownloadListener {
        public void onStart() {
        }

        public void onFailure() {
        }

        public void onProgress(int percentage) {
        }

        public void onComplete(String path) {
        }

        public void onCancel() {
        }
    }

}
