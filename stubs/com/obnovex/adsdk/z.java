/* Stand-in for the ad SDK: the web view that shows one ad, with the fields that its handler uses. */
package com.obnovex.adsdk;

import android.content.Context;
import android.webkit.WebView;
import java.util.Timer;

final class z extends WebView {
    /** A request is running. */
    static boolean a;
    /** The ad that this view shows. */
    E e;
    /** The running request's time-out; null when none. */
    Timer g;
    /** The audio meter; null when not listening. */
    J j;
    /** Requests made. */
    int l;
    /** The delay between audio polls, in ms. */
    int m = 100;
    /** When a restore began; 0 when none. */
    long o;
    final AdMessageHandler p;

    z(Context context, String pid) {
        super(context);
        this.e = new E(pid);
        this.p = new AdMessageHandler(this);
    }

    /** The step before the view shows: cancels and clears the request's time-out. */
    void cancelTimeout() {
        if (g != null) {
            g.cancel();
            g = null;
        }
    }
}
