/*
 * Builds the game activity under Robolectric, has it show the top banner, and digs out the ad web
 * view z that the banner holds. Each test then hands a numbered message to the view's handler p
 * and checks fields of the stubbed z, E and J, the URLs the view loads, and the report
 * preferences. Message 2 starts a request, 1 cancels it, 3 restores the banner and 6 polls the
 * audio power. z.a is static, so it outlives each test's activity.
 */
package com.obnovex.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.zalneto.game.EliminationBalls.EliminationBalls;

import java.time.Duration;
import java.util.Timer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sends the ad web view's messages to the z of a banner that EliminationBalls showed. */
@RunWith(RobolectricTestRunner.class)
public class AdMessageHandlerTest {
    private EliminationBalls activity;
    /**
     * The ad web view of the top banner, found in showBanner.
     */
    private z view;

    @Before
    public void showBanner() {
        // Never destroyed: onDestroy ends the process, and with it the test JVM.
        activity = Robolectric.buildActivity(EliminationBalls.class).setup().get();
        // idle() follows so that any work this call posts to the main looper has run before the
        // lookup.
        EliminationBalls.showBannerStatic();
        idle();
        // Child 0 of the content view holds the game view and child 1 is the top-banner layout.
        // Its first child is the ZKMMAdView, whose first child is the z that the stub's
        // constructor adds.
        ViewGroup top = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        view = (z) ((ViewGroup) top.getChildAt(0)).getChildAt(0);
    }

    /**
     * Runs only the tasks due now; delayed ones stay queued, which is why the audio test uses
     * idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goes through the handler's queue, then idles, so the message and anything it posts have run
     * before the asserts.
     */
    private static void send(z target, int what, Object obj) {
        target.p.obtainMessage(what, obj).sendToTarget();
        idle();
    }

    /**
     * The file that P.a writes restore reports into.
     */
    private SharedPreferences reports() {
        return activity.getSharedPreferences(P.FILE, Context.MODE_PRIVATE);
    }

    @Test
    public void requestLoadsThePageThenShowsTheView() throws InterruptedException {
        // A live timer, so the request path can be seen to cancel it and leave g null.
        view.g = new Timer();
        // Starts hidden, so the final VISIBLE check shows that the handler made it visible.
        view.setVisibility(View.INVISIBLE);
        // Handled at once: the worker's message 5 waits in the queue until the next idle.
        view.p.handleMessage(view.p.obtainMessage(2, "http://localhost/ad"));
        // Both hold as soon as message 2 is handled: the request flag is set and one request is
        // counted.
        assertTrue(z.a);
        assertEquals(1, view.l);
        // The worker runs on its own thread, so the loop sleeps and idles up to 500 times at 10 ms
        // (about 5 s) until z.a drops.
        for (int i = 0; i < 500 && z.a; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("http://localhost/ad", shadowOf(view).getLastLoadedUrl());
        // Once the view is shown, the time-out is gone, as z.cancelTimeout leaves it, and the
        // request flag is cleared.
        assertNull(view.g);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertFalse(z.a);
    }

    @Test
    public void cancelClearsTheTimeOutAndTheRequestFlag() {
        view.g = new Timer();
        z.a = true;
        send(view, 1, null);
        assertNull(view.g);
        assertFalse(z.a);
    }

    @Test
    public void restoreLaysOutTheBannerAndReportsOnce() {
        // Gives the ad a key and marks a restore pending, so the restore has something to report.
        view.e.k = "key";
        view.e.j = true;
        // The restore began 1000 ms ago, so the duration reported below must be at least 1000.
        view.o = System.currentTimeMillis() - 1000;
        // Handled at once: a frame drawn while the looper idles would end the animation.
        view.p.handleMessage(view.p.obtainMessage(3));
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, view.getLayoutParams().width);
        // 50dp as the stub's b() computes it: at density 1.5 that is Math.round(50 * 1.5) = 75 px.
        assertEquals(ZKMMAdView.b(), view.getLayoutParams().height);
        assertTrue(view.getAnimation() instanceof TranslateAnimation);
        assertEquals("javascript:adwoDoBannerRestoreComplete();", shadowOf(view).getLastLoadedUrl());
        // The key is pid=adkey=0, with this banner's pid YOUR_ADWO_PID, and the value is the
        // elapsed ms as a string.
        assertTrue(Long.parseLong(reports().getString("YOUR_ADWO_PID=key=0", "0")) >= 1000);
        // A second report under the ad key holds platform=version=pid from K, here
        // android=1.0=YOUR_ADWO_PID.
        assertEquals(K.J + "=" + K.K + "=YOUR_ADWO_PID", reports().getString("key", null));
        assertEquals(0L, view.o);
        assertFalse(view.e.j);

        // Sent again with o at 0 and j false, the restore must write no new report.
        reports().edit().clear().commit();
        send(view, 3, null);
        assertTrue(reports().getAll().isEmpty());
    }

    @Test
    public void restoreOfAViewOutsideABannerStillClearsThePendingFlag() {
        // Built directly, so it has no ZKMMAdView parent: the test expects no URL loaded and o
        // left as it is, with only j cleared.
        z loose = new z(activity, "pid");
        loose.e.j = true;
        loose.o = 1L;
        send(loose, 3, null);
        assertFalse(loose.e.j);
        assertNull(shadowOf(loose).getLastLoadedUrl());
        assertEquals(1L, loose.o);
    }

    @Test
    public void audioPowerIsPolledUntilTheMeterStops() {
        view.j = new J();
        // The meter's top level, so the power sent is 32767 / 32767 = 1.0.
        view.j.a = 32767;
        send(view, 6, null);
        assertEquals("javascript:adwoFetchAudioPower(1.0);", shadowOf(view).getLastLoadedUrl());

        view.j.a = 0;
        // Each poll asks again m ms later (100 by default), so idling that long runs exactly one
        // more poll, which reads 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.m));
        assertEquals("javascript:adwoFetchAudioPower(0.0);", shadowOf(view).getLastLoadedUrl());

        // With no meter, the next poll must not ask again, so no message 6 is left.
        view.j = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.m));
        assertFalse(view.p.hasMessages(6));
    }
}
