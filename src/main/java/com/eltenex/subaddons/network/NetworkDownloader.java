/*
 * Downloads in two stages. A ConnectivityCheckTask runs first, and a FileDownloadTask for the URL
 * starts only when that check reports online. The caller's listener is wrapped, so each download
 * event is passed on unchanged. The stored context is handed to the download task.
 */
package com.eltenex.subaddons.network;

import android.content.Context;

import com.eltenex.subaddons.network2.FileDownloadTask;
import com.eltenex.subaddons.util.TaskRunner;

public class NetworkDownloader implements Downloader {

    private Context context;

    /**
     * Package-private; instances come from NetworkDownloaderFactory.
     */
    NetworkDownloader(Context context) {
        this.context = context;
    }

    @Override
    public void download(final String url, final String filePath, final String fileName, final DownloadListener listener) {
        TaskRunner.execute(new ConnectivityCheckTask(new ConnectivityCheckTask.ConnectivityListener() {
            @Override
            public void onOnline() {
                // Each super call reaches an empty base method, so this wrapper does nothing
                // beyond forwarding to the caller's listener.
                FileDownloadTask downloadTask = new FileDownloadTask(context, filePath, fileName, new DownloadListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        listener.onStart();
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        listener.onFailure();
                    }

                    @Override
                    public void onProgress(int percentage) {
                        super.onProgress(percentage);
                        listener.onProgress(percentage);
                    }

                    @Override
                    public void onComplete(String path) {
                        super.onComplete(path);
                        listener.onComplete(path);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        listener.onCancel();
                    }
                });
                // The URL is the task's only argument; filePath and fileName were already given to
                // the constructor.
                TaskRunner.executeTask(downloadTask, new String[]{url});
            }

            @Override
            public void onOffline() {
                // With no connection the caller gets onFailure, and no file is fetched.
                listener.onFailure();
            }
        }));
    }

}
