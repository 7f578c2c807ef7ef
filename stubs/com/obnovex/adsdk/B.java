/* Stand-in for the ad SDK: the worker that loads an ad's page, then has the view shown. */
package com.obnovex.adsdk;

final class B extends Thread {
    private final AdMessageHandler a;
    private final String b;

    B(AdMessageHandler handler, String url) {
        this.a = handler;
        this.b = url;
    }

    public void run() {
        // The web view is touched on the handler's thread only.
        a.post(new Runnable() {
            public void run() {
                a.adWebView.loadUrl(b);
            }
        });
        a.sendEmptyMessage(5);
    }
}
