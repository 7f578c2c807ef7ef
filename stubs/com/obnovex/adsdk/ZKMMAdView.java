/* Stand-in for the ad SDK: a banner view that holds one ad web view for its pid. */
package com.obnovex.adsdk;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public class ZKMMAdView extends RelativeLayout {
    private static boolean d;
    private static DisplayMetrics e;
    private AdStatusListener f;

    public ZKMMAdView(Context context, String pid, boolean a, int b) {
        super(context);
        e = context.getResources().getDisplayMetrics();
        addView(new z(context, pid));
    }

    public static void setBannerMatchScreenWidth(boolean match) {
        d = match;
    }

    /** The banner's width in pixels: the screen's when it matches the screen width, else 320dp. */
    static int a() {
        return d ? e.widthPixels : Math.round(320 * e.density);
    }

    /** The banner's height in pixels: 50dp. */
    static int b() {
        return Math.round(50 * e.density);
    }

    AdStatusListener c() {
        return f;
    }
}
