/*
 * A runnable example, not a test with assertions. It finds the launcher activity declared in the
 * manifest and runs it through setup. It then prints every MobAd log line and the class of the
 * next page that activity started.
 */
package com.bz.mobad.chuanshanjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bz.mobad.common.utils.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * 启动示例：mvn -q test -Dtest=Launch
 * 创建应用，启动清单中的启动页，打印日志与打开的页面
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName is needed because buildActivity takes a class, while the launch intent
        // only names one.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogUtil.TAG)) {
            System.out.println(item.msg);
        }
        Intent page = shadowOf(activity).peekNextStartedActivity();
        System.out.println("open page: " + page.getComponent().getClassName());
    }
}
