/* Stand-in for the ad SDK: the listener that an ad view tells of its state. */
package com.obnovex.adsdk;

public interface AdStatusListener {
    void onAdResumeRequesting();
}
