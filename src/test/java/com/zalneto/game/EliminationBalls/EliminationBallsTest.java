/*
 * Starts the game activity under Robolectric on top of the stubbed Cocos2d-x activity and ad SDK.
 * It then calls the static methods that the native game code uses to show, hide and move banners,
 * and it sends key events. The static calls act on the activity made in launch(), and their
 * effects show only after idle() runs the main looper, so each check idles first. Child 0 of the
 * content view is the engine's frame layout with the GL view. Child 1 is adLayout_adwo, top-left,
 * for the game banner, and child 2 is adLayout_Main_adwo, bottom-left, for the main banner. The
 * back key opens a confirm dialog whose buttons either dismiss it or finish the activity.
 */
package com.zalneto.game.EliminationBalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obnovex.adsdk.ZKMMAdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Launches EliminationBalls in Robolectric and plays the native side that calls its static methods. */
@RunWith(RobolectricTestRunner.class)
public class EliminationBallsTest {
    private EliminationBalls activity;

    @Before
    public void launch() {
        // Never destroyed: onDestroy ends the process, and with it the test JVM.
        activity = Robolectric.buildActivity(EliminationBalls.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchLaysTheAdLayoutsOverTheGameView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine's frame layout from Cocos2dxActivity.onCreate, then the two ad layouts that
        // the game adds over it.
        assertEquals(3, content.getChildCount());
        View game = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(game instanceof Cocos2dxGLSurfaceView);
        // GLSurfaceView's private chooser, set by setEGLConfigChooser; the stubbed view sets none,
        // so these sizes come from the game's own onCreateView.
        Object chooser = ReflectionHelpers.getField(game, "mEGLConfigChooser");
        String[] sizes = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
        // RGB 5-6-5, no alpha, 16-bit depth and 8-bit stencil, in the order of sizes.
        int[] bits = {5, 6, 5, 0, 16, 8};
        for (int i = 0; i < sizes.length; i++)
            assertEquals(sizes[i], bits[i], (int) ReflectionHelpers.<Integer>getField(chooser, sizes[i]));
        assertSame(activity.adLayout_adwo, content.getChildAt(1));
        assertSame(activity.adLayout_Main_adwo, content.getChildAt(2));
        assertEquals(Gravity.LEFT | Gravity.TOP, ((FrameLayout.LayoutParams) activity.adLayout_adwo.getLayoutParams()).gravity);
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, ((FrameLayout.LayoutParams) activity.adLayout_Main_adwo.getLayoutParams()).gravity);
        // No banner shows until the native side asks for one.
        assertEquals(0, activity.adLayout_adwo.getChildCount() + activity.adLayout_Main_adwo.getChildCount());
    }

    @Test
    public void topBannerShowsOnceAndHideOrMoveEmptiesIt() {
        EliminationBalls.showBannerStatic();
        // Called twice, yet exactly one view must appear, so repeated shows don't stack.
        EliminationBalls.showBannerStatic();
        idle();
        assertEquals(1, activity.adLayout_adwo.getChildCount());
        assertTrue(activity.adLayout_adwo.getChildAt(0) instanceof ZKMMAdView);
        assertEquals(0, activity.adLayout_Main_adwo.getChildCount());
        EliminationBalls.hideBannerStatic();
        idle();
        assertEquals(0, activity.adLayout_adwo.getChildCount());

        EliminationBalls.showBannerStatic();
        // With show and move queued together, the layout is empty after idling, just as after a
        // hide.
        EliminationBalls.MoveBannerStatic();
        idle();
        assertEquals(0, activity.adLayout_adwo.getChildCount());
    }

    @Test
    public void mainBannerShowsOnceAndHideEmptiesIt() {
        EliminationBalls.showBannerMainStatic();
        // Again twice, and again exactly one view, this time only in the bottom layout.
        EliminationBalls.showBannerMainStatic();
        idle();
        assertEquals(1, activity.adLayout_Main_adwo.getChildCount());
        assertTrue(activity.adLayout_Main_adwo.getChildAt(0) instanceof ZKMMAdView);
        assertEquals(0, activity.adLayout_adwo.getChildCount());
        EliminationBalls.hideBannerMainStatic();
        idle();
        assertEquals(0, activity.adLayout_Main_adwo.getChildCount());
    }

    @Test
    public void spotAdChangesNothing() {
        EliminationBalls.showBannerStatic();
        // Leaves the top banner in place and adds nothing to the main layout.
        EliminationBalls.showSpotAdStatic();
        idle();
        assertEquals(1, activity.adLayout_adwo.getChildCount());
        assertEquals(0, activity.adLayout_Main_adwo.getChildCount());
    }

    private AlertDialog pressBack() {
        // True means the back press was consumed and opened the dialog instead of closing the
        // game.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title reads "System notice" and the message "Current game data will not be saved,
        // are you sure you want to exit?".
        assertEquals("系统提示", shadowOf(dialog).getTitle().toString());
        assertEquals("当前游戏数据不会被保存，确定要退出吗?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backKeyCancelKeepsTheGameGoing() {
        AlertDialog dialog = pressBack();
        // "Cancel".
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog; the game goes on.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyConfirmFinishesTheActivity() {
        AlertDialog dialog = pressBack();
        // "OK"; pressing it must start finishing the activity.
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKeysAndBackReleaseOpenNoDialog() {
        // Only a back-key ACTION_DOWN opens the dialog; a volume key, or the back key's release,
        // must not.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // Null means no dialog was shown in this test, since Robolectric resets the latest dialog
        // between tests.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }
}
