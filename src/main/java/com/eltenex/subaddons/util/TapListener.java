/*
 * Counts confirmed single taps in the shared TapState and calls the listener at thresholds: once
 * at the first limit while active, then every second-limit taps after that.
 */
package com.eltenex.subaddons.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapListener extends GestureDetector.SimpleOnGestureListener {

    private OnTapListener listener;
    private int tapLimit;
    private int resetTapLimit;

    public TapListener(OnTapListener listener, int first, int second){

        this.listener = listener;
        this.tapLimit = first;
        this.resetTapLimit = second;

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        countTap();

        return true;

    }

    /**
     * With limits 3 and 5, the listener fires on taps 3, 8, 13 and so on, since active turns false
     * after the first firing.
     */
    private void countTap() {

        TapState.tapCount++;

        if(TapState.active) {

            if (TapState.tapCount == tapLimit){

                listener.onTap();

                TapState.tapCount = 0;
                TapState.active = false;

            }

        } else {

            if (TapState.tapCount == resetTapLimit){

                listener.onTap();

                TapState.tapCount = 0;

            }

        }

    }

    public interface OnTapListener {

        public void onTap();

    }

}
