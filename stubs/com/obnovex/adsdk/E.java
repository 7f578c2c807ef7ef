/* Stand-in for the ad SDK: the ad that a web view shows. */
package com.obnovex.adsdk;

final class E {
    /** The pid. */
    final String a;
    /** The ad's key; null until an ad is served. */
    String k;
    /** A restore is pending. */
    boolean j;

    E(String pid) {
        this.a = pid;
    }
}
