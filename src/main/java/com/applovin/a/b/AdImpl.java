/*
 * Holds one ad's settings: its size and type, its HTML, its button styles, close delays,
 * countdown, tracking URL templates, mute images and video source. The constructor rejects a null
 * size or type. Five fields are volatile and can be replaced through setters; all others are
 * final. The two build methods fill {CLCODE} into a tracking template and pass the result with a
 * postUrl to bt.a, or return an empty string when com.applovin.c.o.d rejects the template. equals
 * and hashCode both cover all 29 fields, the mutable ones included, so calling a setter can change
 * the result of both.
 */
package com.applovin.a.b;

import android.net.Uri;
import com.applovin.a.a.ar;
import com.applovin.a.a.s;

/**
 * 广告实现
 */
public class AdImpl implements t, com.applovin.c.a_2
{
    /**
     * 广告id
     */
    private final long adIdNumber;

    /**
     * HTML源码
     */
    private volatile String htmlSource;

    /**
     * Never null: the constructor throws when the size is null, and the same holds for type.
     */
    private final com.applovin.c.f size;

    private final com.applovin.c.g type;

    private final c target;

    /**
     * 关闭按钮样式
     */
    private final ar closeButtonStyle;

    /**
     * 跳过按钮样式
     */
    private final ar skipButtonStyle;

    /**
     * 替换链接中{CLCODE}的代码
     */
    private final String clCode;

    /**
     * 视频关闭时间
     */
    private final float videoCloseDelay;

    /**
     * 关闭时间
     */
    private final float closeDelay;

    private final float mraidCloseDelay;

    /**
     * 倒计时
     */
    private final int countdownLength;

    /**
     * 完成跟踪
     */
    private final String completionUrl;

    /**
     * Template that buildSupplementalClickUrl fills in; it may contain {CLCODE}.
     */
    private final String supplementalClickTrackingUrl;

    /**
     * 禁声键图标
     */
    private volatile Uri muteImageUri;

    /**
     * 禁声取消图标
     */
    private volatile Uri unmuteImageUri;

    /**
     * 跳过广告终止播放
     */
    private final boolean dismissOnSkip;

    private final boolean videoClickableDuringPlayback;

    private final boolean accelerateHardware;

    private final boolean closeButtonHidden;

    /**
     * 退出时隐藏关闭按钮
     */
    private final boolean hideCloseButtonOnExit;

    /**
     * 退出时隐藏video关闭按钮
     */
    private final boolean hideVideoCloseButtonOnExit;

    private final boolean lockCurrentOrientation;

    private final String clickDestinationUrl;

    private final b presentationMode;

    private volatile boolean videoStream;

    private volatile Uri videoUri;

    private final String videoButtonHtmlSource;
    private final s videoButtonProperties;

    /**
     * 构造函数
     */
    AdImpl(
        final String htmlSource, final com.applovin.c.f adSize, final com.applovin.c.g adType, final c adTarget,
        final ar closeButtonStyle, final ar skipButtonStyle, final float videoCloseDelay,
        final float closeDelay, final float mraidCloseDelay, final int countdownLength, final long adIdNumber,
        final String clCode, final String completionUrl, final String supplementalClickTrackingUrl,
        final Uri muteImageUri, final Uri unmuteImageUri, final boolean dismissOnSkip,
        final boolean videoClickableDuringPlayback, final String clickDestinationUrl, final boolean videoStream,
        final Uri videoUri, final String videoButtonHtmlSource, final s videoButtonProperties,
        final boolean accelerateHardware, final boolean closeButtonHidden, final boolean hideCloseButtonOnExit,
        final boolean hideVideoCloseButtonOnExit, final b presentationMode, final boolean lockCurrentOrientation)
    {
        // Only size and type are checked; every other argument, null URLs and URIs included, is
        // stored as given.
        if (adSize == null)
        {
            throw new IllegalArgumentException("No size specified");
        }

        if (adType == null)
        {
            throw new IllegalArgumentException("No type specified");
        }

        size = adSize;
        type = adType;
        this.adIdNumber = adIdNumber;
        this.htmlSource = htmlSource;
        target = adTarget;
        this.videoCloseDelay = videoCloseDelay;
        this.countdownLength = countdownLength;
        this.clCode = clCode;
        this.closeButtonStyle = closeButtonStyle;
        this.skipButtonStyle = skipButtonStyle;
        this.closeDelay = closeDelay;
        this.mraidCloseDelay = mraidCloseDelay;
        this.completionUrl = completionUrl;
        this.supplementalClickTrackingUrl = supplementalClickTrackingUrl;
        this.muteImageUri = muteImageUri;
        this.unmuteImageUri = unmuteImageUri;
        this.dismissOnSkip = dismissOnSkip;
        this.videoClickableDuringPlayback = videoClickableDuringPlayback;
        this.clickDestinationUrl = clickDestinationUrl;
        this.videoStream = videoStream;
        this.videoUri = videoUri;
        this.videoButtonHtmlSource = videoButtonHtmlSource;
        this.videoButtonProperties = videoButtonProperties;
        this.accelerateHardware = accelerateHardware;
        this.closeButtonHidden = closeButtonHidden;
        this.hideCloseButtonOnExit = hideCloseButtonOnExit;
        this.hideVideoCloseButtonOnExit = hideVideoCloseButtonOnExit;
        this.presentationMode = presentationMode;
        this.lockCurrentOrientation = lockCurrentOrientation;
    }

    public boolean isHideVideoCloseButtonOnExit()
    {
        return hideVideoCloseButtonOnExit;
    }

    public b getPresentationMode()
    {
        return presentationMode;
    }

    public boolean isLockCurrentOrientation()
    {
        return lockCurrentOrientation;
    }

    /**
     * When o.d accepts the completion URL, this replaces each {CLCODE} with clCode and appends pv,
     * vid_ts (the current time in milliseconds) and uvs before bt.a combines the result with
     * postUrl. uvs takes the videoStream argument, not the field of the same name.
     */
    public String buildVideoUrl(final int percentViewed, final String postUrl, final boolean videoStream)
    {
        final String completionUrl = getCompletionUrl();

        // Example: the template track?c={CLCODE} with clCode ab, 75 percent viewed and streaming
        // gives track?c=ab&pv=75&vid_ts=<now>&uvs=true. clCode must be non-null here, since
        // String.replace throws NullPointerException on a null replacement.
        return com.applovin.c.o.d(completionUrl)
               ? bt.a(postUrl, Uri.parse(completionUrl.replace("{CLCODE}", getClCode()))
                 .buildUpon()
                 .appendQueryParameter("pv", Integer.toString(percentViewed))
                 .appendQueryParameter("vid_ts", Long.toString(System.currentTimeMillis()))
                 .appendQueryParameter("uvs", Boolean.toString(videoStream))
                 .build()
                 .toString())
               : "";
    }

    /**
     * The setters touch only the five volatile fields, so a write made on one thread is visible to
     * later reads on another.
     */
    public void setMuteImageUri(final Uri muteImageUri)
    {
        this.muteImageUri = muteImageUri;
    }

    public void setHtmlSource(final String htmlSource)
    {
        this.htmlSource = htmlSource;
    }

    public void setVideoStream(final boolean videoStream)
    {
        this.videoStream = videoStream;
    }

    @Override
    public long a()
    {
        return adIdNumber;
    }

    @Override
    public com.applovin.c.f b()
    {
        return size;
    }

    @Override
    public com.applovin.c.g d()
    {
        return type;
    }

    /**
     * Works like buildVideoUrl but adds no query parameters: it fills {CLCODE} in the supplemental
     * click template and passes that with postUrl to bt.a, or returns an empty string when o.d
     * rejects the template.
     */
    public String buildSupplementalClickUrl(final String postUrl)
    {
        final String clickUrl = supplementalClickTrackingUrl;

        return com.applovin.c.o.d(clickUrl)
               ? bt.a(postUrl, clickUrl.replace("{CLCODE}", getClCode()))
               : "";
    }

    public void setUnmuteImageUri(final Uri unmuteImageUri)
    {
        this.unmuteImageUri = unmuteImageUri;
    }

    /**
     * 设置视频链接
     *
     * @param videoUri 视频链接
     */
    public void setVideoUri(final Uri videoUri)
    {
        this.videoUri = videoUri;
    }

    /**
     * True once a non-null URI came from the constructor or from setVideoUri; the videoStream flag
     * plays no part in it.
     */
    public boolean hasVideoUri()
    {
        return videoUri != null;
    }

    public c getTarget()
    {
        return target;
    }

    /**
     * 判断两个广告是否相同
     *
     * @param o 其他广告
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Because getClass() is used rather than instanceof, a subclass instance never equals a
        // plain AdImpl, and the cast below cannot fail.
        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }

        final AdImpl ad = (AdImpl) o;

        // Primitives are compared first, so any mismatch returns before the string and object
        // comparisons run.
        if (adIdNumber != ad.adIdNumber)
        {
            return false;
        }

        // Float.compare counts NaN as equal to NaN and tells 0.0F apart from -0.0F, unlike ==.
        if (Float.compare(ad.videoCloseDelay, videoCloseDelay) != 0)
        {
            return false;
        }

        if (Float.compare(ad.closeDelay, closeDelay) != 0)
        {
            return false;
        }

        if (Float.compare(ad.mraidCloseDelay, mraidCloseDelay) != 0)
        {
            return false;
        }

        if (countdownLength != ad.countdownLength)
        {
            return false;
        }

        if (dismissOnSkip != ad.dismissOnSkip)
        {
            return false;
        }

        if (videoClickableDuringPlayback != ad.videoClickableDuringPlayback)
        {
            return false;
        }

        if (accelerateHardware != ad.accelerateHardware)
        {
            return false;
        }

        if (closeButtonHidden != ad.closeButtonHidden)
        {
            return false;
        }

        if (hideCloseButtonOnExit != ad.hideCloseButtonOnExit)
        {
            return false;
        }

        if (hideVideoCloseButtonOnExit != ad.hideVideoCloseButtonOnExit)
        {
            return false;
        }

        if (lockCurrentOrientation != ad.lockCurrentOrientation)
        {
            return false;
        }

        if (videoStream != ad.videoStream)
        {
            return false;
        }

        // size and type are never null once constructed, so only the equals branch of these two
        // checks runs.
        if ((size != null) ? !size.equals(ad.size) : (ad.size != null))
        {
            return false;
        }

        if ((type != null) ? !type.equals(ad.type) : (ad.type != null))
        {
            return false;
        }

        // target, both button styles and presentationMode are compared with ==, so two distinct
        // objects holding the same values count as different.
        if (target != ad.target)
        {
            return false;
        }

        if (closeButtonStyle != ad.closeButtonStyle)
        {
            return false;
        }

        if (skipButtonStyle != ad.skipButtonStyle)
        {
            return false;
        }

        if ((clCode != null) ? !clCode.equals(ad.clCode) : (ad.clCode != null))
        {
            return false;
        }

        if ((completionUrl != null) ? !completionUrl.equals(ad.completionUrl) : (ad.completionUrl != null))
        {
            return false;
        }

        if ((supplementalClickTrackingUrl != null)
            ? !supplementalClickTrackingUrl.equals(ad.supplementalClickTrackingUrl)
            : (ad.supplementalClickTrackingUrl != null))
        {
            return false;
        }

        if ((clickDestinationUrl != null) ? !clickDestinationUrl.equals(ad.clickDestinationUrl) : (ad.clickDestinationUrl != null))
        {
            return false;
        }

        if ((videoButtonHtmlSource != null) ? !videoButtonHtmlSource.equals(ad.videoButtonHtmlSource) : (ad.videoButtonHtmlSource != null))
        {
            return false;
        }

        if ((videoButtonProperties != null)
            ? !videoButtonProperties.equals(ad.videoButtonProperties)
            : (ad.videoButtonProperties != null))
        {
            return false;
        }

        if (presentationMode != ad.presentationMode)
        {
            return false;
        }

        // These last fields and videoStream can change through setters, so two ads that are equal
        // now may differ after a set.
        if ((htmlSource != null) ? !htmlSource.equals(ad.htmlSource) : (ad.htmlSource != null))
        {
            return false;
        }

        if ((muteImageUri != null) ? !muteImageUri.equals(ad.muteImageUri) : (ad.muteImageUri != null))
        {
            return false;
        }

        if ((unmuteImageUri != null) ? !unmuteImageUri.equals(ad.unmuteImageUri) : (ad.unmuteImageUri != null))
        {
            return false;
        }

        return (videoUri != null) ? videoUri.equals(ad.videoUri) : (ad.videoUri == null);
    }

    public float getVideoCloseDelay()
    {
        return videoCloseDelay;
    }

    public float getCloseDelay()
    {
        return closeDelay;
    }

    public float getMraidCloseDelay()
    {
        return mraidCloseDelay;
    }

    @Override
    public int hashCode()
    {
        int result = (size != null) ? size.hashCode() : 0;

        result = (31 * result) + ((type != null) ? type.hashCode() : 0);
        // The id is folded to 32 bits by XORing its halves: 0x100000002 becomes 0x100000003, whose
        // low int is 3.
        result = (31 * result) + (int) (adIdNumber ^ (adIdNumber >>> 32));
        result = (31 * result) + ((target != null) ? target.hashCode() : 0);
        result = (31 * result) + ((closeButtonStyle != null) ? closeButtonStyle.hashCode() : 0);
        result = (31 * result) + ((skipButtonStyle != null) ? skipButtonStyle.hashCode() : 0);
        result = (31 * result) + ((clCode != null) ? clCode.hashCode() : 0);
        // -0.0F equals +0.0F under !=, so both hash to 0; equal objects still get equal hashes,
        // because equals only treats ads with identical float bits as equal.
        result = (31 * result) + ((videoCloseDelay != +0.0F) ? Float.floatToIntBits(videoCloseDelay) : 0);
        result = (31 * result) + ((closeDelay != +0.0F) ? Float.floatToIntBits(closeDelay) : 0);
        result = (31 * result) + ((mraidCloseDelay != +0.0F) ? Float.floatToIntBits(mraidCloseDelay) : 0);
        result = (31 * result) + countdownLength;
        result = (31 * result) + ((completionUrl != null) ? completionUrl.hashCode() : 0);
        result = (31 * result) + ((supplementalClickTrackingUrl != null) ? supplementalClickTrackingUrl.hashCode() : 0);
        result = (31 * result) + (dismissOnSkip ? 1 : 0);
        result = (31 * result) + (videoClickableDuringPlayback ? 1 : 0);
        result = (31 * result) + ((clickDestinationUrl != null) ? clickDestinationUrl.hashCode() : 0);
        result = (31 * result) + ((videoButtonHtmlSource != null) ? videoButtonHtmlSource.hashCode() : 0);
        result = (31 * result) + ((videoButtonProperties != null) ? videoButtonProperties.hashCode() : 0);
        result = (31 * result) + (accelerateHardware ? 1 : 0);
        result = (31 * result) + (closeButtonHidden ? 1 : 0);
        result = (31 * result) + (hideCloseButtonOnExit ? 1 : 0);
        result = (31 * result) + (hideVideoCloseButtonOnExit ? 1 : 0);
        result = (31 * result) + ((presentationMode != null) ? presentationMode.hashCode() : 0);
        result = (31 * result) + (lockCurrentOrientation ? 1 : 0);
        result = (31 * result) + ((htmlSource != null) ? htmlSource.hashCode() : 0);
        result = (31 * result) + ((muteImageUri != null) ? muteImageUri.hashCode() : 0);
        result = (31 * result) + ((unmuteImageUri != null) ? unmuteImageUri.hashCode() : 0);
        result = (31 * result) + (videoStream ? 1 : 0);
        result = (31 * result) + ((videoUri != null) ? videoUri.hashCode() : 0);

        return result;
    }

    public int getCountdownLength()
    {
        return countdownLength;
    }

    public String getClCode()
    {
        return clCode;
    }

    public ar getCloseButtonStyle()
    {
        return closeButtonStyle;
    }

    public ar getSkipButtonStyle()
    {
        return skipButtonStyle;
    }

    public String getHtmlSource()
    {
        return htmlSource;
    }

    public String getCompletionUrl()
    {
        return completionUrl;
    }

    public Uri getMuteImageUri()
    {
        return muteImageUri;
    }

    public Uri getUnmuteImageUri()
    {
        return unmuteImageUri;
    }

    public boolean isDismissOnSkip()
    {
        return dismissOnSkip;
    }

    public boolean isVideoClickableDuringPlayback()
    {
        return videoClickableDuringPlayback;
    }

    public boolean isAccelerateHardware()
    {
        return accelerateHardware;
    }

    public boolean isCloseButtonHidden()
    {
        return closeButtonHidden;
    }

    public boolean isHideCloseButtonOnExit()
    {
        return hideCloseButtonOnExit;
    }

    public String getClickDestinationUrl()
    {
        return clickDestinationUrl;
    }

    public boolean isVideoStream()
    {
        return videoStream;
    }

    @Override
    public String toString()
    {
        // The text contains the full HTML source and every other field, so it can be very long.
        return "AppLovinAdImpl{size="
               + size
               + ", type="
               + type
               + ", adIdNumber="
               + adIdNumber
               + ", target="
               + target
               + ", closeButtonStyle="
               + closeButtonStyle
               + ", skipButtonStyle="
               + skipButtonStyle
               + ", clCode='"
               + clCode
               + '\''
               + ", videoCloseDelay="
               + videoCloseDelay
               + ", closeDelay="
               + closeDelay
               + ", mraidCloseDelay="
               + mraidCloseDelay
               + ", countdownLength="
               + countdownLength
               + ", completionUrl='"
               + completionUrl
               + '\''
               + ", supplementalClickTrackingUrl='"
               + supplementalClickTrackingUrl
               + '\''
               + ", dismissOnSkip="
               + dismissOnSkip
               + ", videoClickableDuringPlayback="
               + videoClickableDuringPlayback
               + ", clickDestinationUrl='"
               + clickDestinationUrl
               + '\''
               + ", videoButtonHtmlSource='"
               + videoButtonHtmlSource
               + '\''
               + ", videoButtonProperties="
               + videoButtonProperties
               + ", accelerateHardware="
               + accelerateHardware
               + ", closeButtonHidden="
               + closeButtonHidden
               + ", hideCloseButtonOnExit="
               + hideCloseButtonOnExit
               + ", hideVideoCloseButtonOnExit="
               + hideVideoCloseButtonOnExit
               + ", presentationMode="
               + presentationMode
               + ", lockCurrentOrientation="
               + lockCurrentOrientation
               + ", htmlSource='"
               + htmlSource
               + '\''
               + ", muteImageUri="
               + muteImageUri
               + ", unmuteImageUri="
               + unmuteImageUri
               + ", videoStream="
               + videoStream
               + ", videoUri="
               + videoUri
               + '}';
    }

    public Uri getVideoUri()
    {
        return videoUri;
    }

    public String getVideoButtonHtmlSource()
    {
        return videoButtonHtmlSource;
    }

    public s getVideoButtonProperties()
    {
        return videoButtonProperties;
    }
}
