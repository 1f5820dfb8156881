/*
 * Stand-in for the RevMob ad SDK: the banner. A plain solid-colour view, 50dp high, that loads
 * nothing.
 */
package com.revmob.b.b;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class a_2 extends View {
    private static final int HEIGHT_DP = 50;

    public a_2(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** Shows the banner. */
    public void e() {
        setVisibility(VISIBLE);
    }
}
