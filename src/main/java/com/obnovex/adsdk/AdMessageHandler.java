/*
 * Drives one z view from messages that arrive on this handler's looper, keyed by message.what 1 to
 * 6, and ignores any other code. Codes 1, 2 and 5 toggle the static z.a alongside their work: 1
 * cancels and drops g, 2 starts a B thread with the message's string and counts it in l, and 5
 * cancels the timeout and shows the view. Code 3 resizes the view, notifies the parent's listener
 * and calls page JavaScript. Code 4 dismisses the shared AdDisplayer. Code 6 reschedules itself
 * and so repeats while j is set.
 */
package com.obnovex.adsdk;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

final class AdMessageHandler extends Handler
{
  z adWebView;

  AdMessageHandler(z webView)
  {
    this.adWebView = webView;
  }

  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 1:
      if (this.adWebView.g != null)
      {
        this.adWebView.g.cancel();
        // Nulling g after cancel makes a repeated code 1 a no-op for g.
        this.adWebView.g = null;
      }
      z.a = false;
      break;
    case 2:
      z.a = true;
      B worker = new B(this, (String)message.obj);
      worker.start();
      this.adWebView.l++;
      break;
    case 3:
      try
      {
        // A parent that is not a ZKMMAdView throws ClassCastException here, which the catch below
        // absorbs.
        ZKMMAdView parent = (ZKMMAdView)this.adWebView.getParent();
        int height = ZKMMAdView.b();
        int width = ZKMMAdView.a();
        AdStatusListener listener = parent.c();
        if (listener != null)
          listener.onAdResumeRequesting();
        // The constructor takes width first, so a() supplies the width and b() the height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        this.adWebView.setLayoutParams(layoutParams);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.1F, 1.0F, 0.1F, 1.0F);
        translateAnimation.setDuration(1000L);
        this.adWebView.setAnimation(translateAnimation);
        this.adWebView.requestLayout();
        this.adWebView.loadUrl("javascript:adwoDoBannerRestoreComplete();");
        // Zero in o means there is no start time, so this block passes the elapsed milliseconds to
        // P.a at most once per start time.
        if (this.adWebView.o != 0L)
        {
          P.a(this.adWebView.e.a + "=" + this.adWebView.e.k + "=0", System.currentTimeMillis() - this.adWebView.o+"", this.adWebView.getContext());
          P.a(this.adWebView.e.k, K.J + "=" + K.K + "=" + this.adWebView.e.a, this.adWebView.getContext());
          this.adWebView.o = 0L;
        }
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
      // Sits outside the try so that e.j is reset even when any step above throws.
      this.adWebView.e.j = false;
      break;
    case 4:
      AdDisplayer.getInstance(this.adWebView.getContext()).dismissDisplayer();
      break;
    case 5:
      this.adWebView.cancelTimeout();
      this.adWebView.setVisibility(View.VISIBLE);
      z.a = false;
      break;
    case 6:
      if (this.adWebView.j != null)
      {
        // normalise the audio level to the 16-bit sample range
        double power = this.adWebView.j.c() / 32767.0D;
        // If c() returns 16383, power is about 0.5.
        this.adWebView.loadUrl("javascript:adwoFetchAudioPower(" + power + ");");
        // Queuing code 6 again after m milliseconds keeps this polling until j becomes null.
        this.adWebView.p.sendEmptyMessageDelayed(6, this.adWebView.m);
      }
      break;
    default:
      break;
    }
  }
}
