/*
 * Stand-in for the sharing SDK's bridge, which is not part of this repository. Sharing is not
 * available here, so there is nothing to prepare.
 */
package cn.sharesdk;

public class ShareSDKUtils {
    public static void prepare() {
    }
}
