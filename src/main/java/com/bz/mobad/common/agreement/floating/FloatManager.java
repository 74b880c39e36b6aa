/*
 * Adds a button on the right of every page that resumes after init; the button opens a dialog
 * offering the user agreement and the privacy policy. init hooks show into the application's
 * activity lifecycle callbacks. show places a tagged button in the page's content frame. showMenu
 * reads the URLs from FloatingConfig only when an item is chosen.
 */
package com.bz.mobad.common.agreement.floating;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bz.mobad.chuanshanjia.R;
import com.bz.mobad.common.utils.LogUtil;
import com.bz.mobad.common.utils.UIUtils;

/**
 * 浮标：init 之后，应用的每个页面显示一个协议浮标，点击可查看用户协议与隐私政策
 */
public class FloatManager {
    private static final String TAG_FLOAT = "FloatManager::button";

    /**
     * 初始化浮标
     */
    public static void init(Application app) {
        // A null application is logged and ignored, so no button ever appears.
        if (null == app) {
            LogUtil.e("FloatManager::init: 参数 app 为 null");
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Runs on every resume; show's tag check keeps it to one button per page, even if
                // init was called more than once.
                FloatManager.show(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 在页面右侧显示浮标，每个页面只加一次
     */
    private static void show(final Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // If a page later calls setContentView, its content frame is cleared, the button goes with
        // it, and the next resume adds it again.
        if (null == content || null != content.findViewWithTag(TAG_FLOAT)) return;
        Button button = new Button(activity);
        button.setTag(TAG_FLOAT);
        button.setText(R.string.float_button);
        button.setOnClickListener(v -> FloatManager.showMenu(activity));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        // A third of the screen height in pixels: a height of 1920 gives a top margin of 640.
        params.topMargin = ScreenUtil.screenHeight() / 3;
        content.addView(button, params);
    }

    /**
     * 点击浮标：选择用户协议或隐私政策
     */
    private static void showMenu(final Activity activity) {
        String[] items = {activity.getString(R.string.user_agreement), activity.getString(R.string.privacy_policy)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> UIUtils.openUrl(activity,
                        0 == which ? FloatingConfig.userAgreementUrl : FloatingConfig.privacyPolicyUrl))
                .show();
    }
}
