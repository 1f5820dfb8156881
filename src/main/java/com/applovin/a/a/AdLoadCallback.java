/*
 * Relays ad load results to the l dialog: an error code goes to its a(int), and a loaded ad goes
 * to its c method and then to a together with the stored zone.
 */
package com.applovin.a.a;

/**
 * 广告加载回调类
 */
class AdLoadCallback implements com.applovin.c.d
{
    final l dialog;

    final String zone;

    AdLoadCallback(final l dialog, final String zone)
    {
        this.dialog = dialog;
        this.zone = zone;
    }

    /**
     * 加载错误时回调
     * @param code 错误代码
     */
    @Override
    public void a(final int code)
    {
        dialog.a(code);
    }

    /**
     * 加载成功后回调
     * @param ad 广告
     */
    @Override
    public void a(final com.applovin.c.a_2 ad)
    {
        dialog.c(ad);
        dialog.a(ad, zone);
    }
}
