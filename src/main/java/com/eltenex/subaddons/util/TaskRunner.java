/*
 * Starts AsyncTasks on the shared thread pool where the platform supports it, so tasks run in
 * parallel; older platforms fall back to plain execute.
 */
package com.eltenex.subaddons.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

public class TaskRunner {

    public static <Params, T extends AsyncTask<Params, ?, ?>> void execute(T task) {

        // Passes a null params array to the task.
        executeTask(task, (Params[]) null);

    }

    @SuppressLint("NewApi")
    public static <Params, T extends AsyncTask<Params, ?, ?>> void executeTask(T task, Params... params) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);

        } else {

            task.execute(params);

        }

    }

}
