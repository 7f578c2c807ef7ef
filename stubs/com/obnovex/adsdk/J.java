/* Stand-in for the ad SDK: the audio meter, which keeps the last level it read. */
package com.obnovex.adsdk;

final class J {
    /** The last level read, 0 to 32767. */
    int a;

    int c() {
        return a;
    }
}
