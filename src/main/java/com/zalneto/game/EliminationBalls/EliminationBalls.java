/*
 * Runs a Cocos2d-x game activity whose native library loads with the class, and lays two ad
 * containers over it, one at top-left and one at bottom-left. The static show and hide methods
 * send message codes to a static Handler, and its switch adds a ZKMMAdView to the matching
 * container or removes every child from it. Those methods need onCreate to have assigned the
 * handler first. The back key opens a confirm dialog instead of leaving, and onDestroy ends the
 * process.
 */
package com.zalneto.game.EliminationBalls;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.ShareSDKUtils;

import com.obnovex.adsdk.AdDisplayer;
import com.obnovex.adsdk.ZKMMAdView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class EliminationBalls extends Cocos2dxActivity{
    static {
        // Loaded in a static initializer, so the library is present before onCreate or any static
        // method runs.
        System.loadLibrary("cocos2dcpp");
    }
	/**
	 * Top container, filled by code 1 and emptied by code 2.
	 */
	LinearLayout adLayout_adwo=null;
	/**
	 * Bottom container, filled by code 3 and emptied by code 4.
	 */
	LinearLayout adLayout_Main_adwo=null;
	private static final int YOUMI_AD_BANNER = 1;
	private static final int YOUMI_AD_BANNER_HIDE = 2;
	private static final int YOUMI_AD_BANNER_MAIN = 3;
	private static final int YOUMI_AD_BANNER_MAIN_HIDE = 4;
	private static final int YOUMI_AD_SPOT = 5;
	private static final int YOUMI_AD_BANNER_UP_TO_DOWN = 7;
	private static final int YOUMI_AD_BANNER_DOWN_TO_UP = 8;
	
	/**
	 * Static so that the static senders can reach it, and null until onCreate assigns it, so a
	 * sender called earlier throws NullPointerException.
	 */
	private static Handler handler= null;
	private LinearLayout bannerLayout;
	private LinearLayout bannerLayout_Main;
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    	ShareSDKUtils.prepare();

		
		//初始化广告布局
		adLayout_adwo=new LinearLayout(this);
		adLayout_adwo.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams adParams_adwo= new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		adParams_adwo.gravity=Gravity.LEFT | Gravity.TOP;
		// addContentView layers the container over the content the activity already holds instead
		// of replacing it.
		addContentView(adLayout_adwo, adParams_adwo);
		// 初始化主界面广告
		
		adLayout_Main_adwo=new LinearLayout(this);
		adLayout_Main_adwo.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams adParams_Main_adwo= new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// Bottom-left, so the two containers sit at opposite edges.
		adParams_Main_adwo.gravity=Gravity.LEFT | Gravity.BOTTOM;
		addContentView(adLayout_Main_adwo, adParams_Main_adwo);
		
		
		//消息队列
		handler = new Handler(){
			public void handleMessage(Message msg) {
				switch(msg.what){
				//显示广告
				case YOUMI_AD_BANNER:
					// The child-count check keeps at most one ad view, so repeated show messages
					// do nothing while one is present.
					if(adLayout_adwo.getChildCount()==0){
						
						// This static setting is applied before the view is constructed.
						ZKMMAdView.setBannerMatchScreenWidth(true);
						//调用广告展示方法
						ZKMMAdView avn = new ZKMMAdView(EliminationBalls.this, Adwo_PID, false, 40);
						RelativeLayout.LayoutParams adParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
						adParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
						adLayout_adwo.addView(avn, adParams1);
					}
					break;
				case YOUMI_AD_BANNER_HIDE:
					//隐藏广告
					adLayout_adwo.removeAllViews();
					break;
				case YOUMI_AD_BANNER_MAIN:
					if(adLayout_Main_adwo.getChildCount()==0){
			
						ZKMMAdView.setBannerMatchScreenWidth(true);
						//调用广告展示方法
						ZKMMAdView avn = new ZKMMAdView(EliminationBalls.this, Adwo_PID, false, 40);
						RelativeLayout.LayoutParams adParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
						adParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
						adLayout_Main_adwo.addView(avn, adParams1);
					}
					break;
				case YOUMI_AD_BANNER_MAIN_HIDE:
						//隐藏广告
					adLayout_Main_adwo.removeAllViews();
					break;
				// Code 5 is accepted but does nothing.
				case YOUMI_AD_SPOT:
						break;
				}}
		};
    }
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// The values are red 5, green 6, blue 5, alpha 0, depth 16 and stencil 8 bits, a 16-bit
		// RGB565 surface.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
		}
	static AdDisplayer displayer;
	
	//展示广告
	public static void showBannerStatic() {
		// obtainMessage draws from the handler's pool, and sendMessage queues the message so the
		// view work happens later on the UI thread.
		Message msg=handler.obtainMessage();
		msg.what=YOUMI_AD_BANNER;
		handler.sendMessage(msg);
	}
    //隐藏广告
	public static void hideBannerStatic() {
		Message msg=handler.obtainMessage();
		msg.what=YOUMI_AD_BANNER_HIDE;
		handler.sendMessage(msg);
	}
	
	//展示主界面广告
	public static void showBannerMainStatic() {
		Message msg=handler.obtainMessage();
		msg.what=YOUMI_AD_BANNER_MAIN;
		handler.sendMessage(msg);
	}
    //隐藏主界面广告
	public static void hideBannerMainStatic() {
		Message msg=handler.obtainMessage();
		msg.what=YOUMI_AD_BANNER_MAIN_HIDE;
		handler.sendMessage(msg);
	}
    //移动广告：隐藏顶部广告
	public static void MoveBannerStatic() {
		// Sends the same code as hideBannerStatic, so only the top banner is removed and the
		// bottom one stays.
		Message msg=handler.obtainMessage();
		msg.what=YOUMI_AD_BANNER_HIDE;
		handler.sendMessage(msg);
	}
    //插屏广告请求，当前不做处理
	public static void showSpotAdStatic() {
		Message msg=handler.obtainMessage();
		msg.what=YOUMI_AD_SPOT;
		handler.sendMessage(msg);
	}
	/**
	 * Read through the outer instance by both banner cases of the handler.
	 */
	String Adwo_PID ="YOUR_ADWO_PID";//聚合广告
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	boolean ret= false;
    	//按下返回键的时候弹出确认退出对话框
    	if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            final AlertDialog isExit = new AlertDialog.Builder(this).create();
        	 isExit.setTitle("系统提示");
        	 isExit.setMessage("当前游戏数据不会被保存，确定要退出吗?");
        	 // One listener serves both buttons and tells them apart by the which argument.
        	 DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            	@Override
				public void onClick(DialogInterface dialog, int which) {
            		switch (which) {
            		case DialogInterface.BUTTON_POSITIVE: {
            			// finish leads to onDestroy, which then ends the process.
            			EliminationBalls.this.finish();
            			break;
            		}
            		case DialogInterface.BUTTON_NEGATIVE:                 //取消按钮
        				isExit.cancel();
        				break;
            		default:
        				break;
            			}  
            		}
            	};
                /*显示dialog*/
                isExit.setButton("确定", listener);
                isExit.setButton2("取消", listener);
                isExit.show();
            	// Returning true consumes the press, so the default back handling does not close
            	// the activity.
            	ret=true;
            } else {
            	ret= super.dispatchKeyEvent(event);
            }
        	return ret;
        }
  protected void onDestroy(){
    super.onDestroy();
// Called after super.onDestroy, it ends the whole process, native game state included, rather than
// leaving it cached.
System.exit(0);
  }
}
