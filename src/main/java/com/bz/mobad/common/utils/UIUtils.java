/*
 * Two helpers for pages: one makes a page full screen, the other opens a URL in an app that can
 * view it.
 */
package com.bz.mobad.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 界面工具
 */
public class UIUtils {

    /**
     * 全屏显示：无标题栏，隐藏状态栏与导航栏；须在 setContentView 之前调用
     */
    public static void fullShow(Activity activity) {
        // requestWindowFeature throws once content has been set, which is why this must be called
        // before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 用浏览器打开 URL
     */
    public static void openUrl(Context context, String url) {
        LogUtil.i("UIUtils::openUrl: " + url);
        // If no app can view the URI, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
