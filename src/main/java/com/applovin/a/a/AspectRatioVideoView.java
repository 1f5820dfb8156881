/*
 * Sizes a VideoView so the picture keeps the ratio given to setVideoSize. That call stores the
 * width, the height and their ratio, fixes the surface size and requests a new layout. onMeasure
 * then shrinks the measured box to fit the ratio, and uses VideoView's own measuring until both
 * sizes are positive.
 */
package com.applovin.a.a;

import android.content.Context;
import android.widget.VideoView;

/**
 * 视频视图，根据视频实际尺寸调整显示比例
 */
public class AspectRatioVideoView extends VideoView
{
    private int videoWidth = 0;

    private int videoHeight = 0;

    private float aspectRatio = 0;

    /**
     * Constructor.
     *
     * @param context A context instance.
     */
    public AspectRatioVideoView(final Context context)
    {
        super(context, null, 0);
    }

    /**
     * Sizes the video output.
     *
     * @param width  Width of the video.
     * @param height Height of the video.
     */
    public void setVideoSize(final int width, final int height)
    {
        this.videoWidth = width;
        this.videoHeight = height;

        // A height of zero gives Infinity or NaN here; onMeasure never uses that ratio, because it
        // first checks that both sizes are positive.
        aspectRatio = (float) videoWidth / videoHeight;

        // Any exception from the holder or the layout calls is ignored, and the stored size and
        // ratio stay set for the next measure.
        try
        {
            getHolder().setFixedSize(width, height);
            requestLayout();
            invalidate();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        if (videoWidth <= 0 || videoHeight <= 0)
        {
            // 未设置视频的尺寸时，调用父类onMeasure方法
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        else
        {
            // getDefaultSize returns the spec size under AT_MOST or EXACTLY, and the video's own
            // size under UNSPECIFIED.
            int width = getDefaultSize(videoWidth, widthMeasureSpec);
            int height = getDefaultSize(videoHeight, heightMeasureSpec);

            // 按宽高比计算可用宽度下的高度
            final int fittedHeight = (int) (width / aspectRatio);

            if (height > fittedHeight)
            {
                height = fittedHeight;
            }

            // Example: a 1920x1080 video (ratio 1.778) in a 1000x1000 box gives fittedHeight 562,
            // so the height becomes 562 and the width min(1000, 999) = 999.
            width = Math.min(width, (int) (height * aspectRatio));

            setMeasuredDimension(width, height);
        }
    }
}
