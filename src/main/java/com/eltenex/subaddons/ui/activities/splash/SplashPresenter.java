package com.eltenex.subaddons.ui.activities.splash;

import android.os.Handler;
import android.os.Looper;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.base.MvpView;
import com.eltenex.subaddons.ui.activities.main.MainActivity;

/**
 * Runs the splash flow: start records the time and asks the data manager to initialize, then on
 * completion navigates the view to MainActivity, holding back if needed to keep the minimum
 * display time; resume and stop do nothing.
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {
    private long startTimeMillis;

    SplashPresenter(MvpView view, AddonsPresenter dataManager) {
        super(view, dataManager);
    }

    @Override
    public void start() {
        startTimeMillis = System.currentTimeMillis();
        dataManager.initialize(new AddonsContract.DoneCallback() {
            @Override
            public void onDone() {
                long currentTimeMillis = System.currentTimeMillis();
                // keep the splash screen visible for at least 2.5 seconds
                if (currentTimeMillis - startTimeMillis < 2500L) {
                    // Example: if initialization finishes after 1000 ms, the delay is 2500 - 1000
                    // = 1500 ms; after 3000 ms the else branch navigates at once. Posting to the
                    // main looper runs the navigation on the UI thread whatever thread calls
                    // onDone.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The null check skips navigation if no view is attached when
                                    // the delayed task runs.
                                    if (view != null) view.openActivity(MainActivity.class);
                                }
                            }, 2500L - (currentTimeMillis - startTimeMillis));
                } else if (view != null) view.openActivity(MainActivity.class);
            }
        });
    }

    @Override
    public void resume() {}

    @Override
    public void stop() {}
}
