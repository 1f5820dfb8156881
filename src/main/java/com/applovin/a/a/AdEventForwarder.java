/*
 * Passes each ad event it receives to the adView's y listener, and does nothing while that
 * listener is null.
 */
package com.applovin.a.a;

/**
 * 广告事件转发类
 */
class AdEventForwarder implements com.applovin.c.b
{
    final a_2 adView;

    AdEventForwarder(final a_2 adView)
    {
        super();

        this.adView = adView;
    }

    @Override
    public void a(final com.applovin.c.a_2 dAd)
    {
        if (adView.y != null)
        {
            adView.y.a(dAd);
        }
    }
}
