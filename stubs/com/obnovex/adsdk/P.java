/* Stand-in for the ad SDK: its reports, kept in a SharedPreferences file of its own. */
package com.obnovex.adsdk;

import android.content.Context;

final class P {
    static final String FILE = "adsdk_report";

    static void a(String key, String value, Context context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
