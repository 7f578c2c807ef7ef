/* Stand-in for the ad SDK: the constants that each restore report carries. */
package com.obnovex.adsdk;

final class K {
    /** The platform. */
    static final String J = "android";
    /** The SDK's version. */
    static final String K = "1.0";
}
