/* Stand-in for the ad SDK: the full-screen ad displayer, one per process. It shows no ad. */
package com.obnovex.adsdk;

import android.content.Context;

public class AdDisplayer {
    private static AdDisplayer a;

    public static synchronized AdDisplayer getInstance(Context context) {
        if (a == null)
            a = new AdDisplayer();
        return a;
    }

    /** Closes the full-screen ad when one shows; the stand-in shows none, so there is none to close. */
    public void dismissDisplayer() {
    }
}
