/*
 * Stand-in for the Cocos2d-x engine's activity, which is not part of this repository. It builds the
 * screen from onCreateView() and nothing more: no renderer, no native library, no JNI.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The GL view that the game returns, inside a FrameLayout that the game's overlays join.
        FrameLayout frameLayout = new FrameLayout(this);
        // Only the GL view joins here; the engine's own activity also adds a text-input view ahead
        // of it.
        frameLayout.addView(onCreateView());
        setContentView(frameLayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
