/*
 * Robolectric tests for app start-up and the launch sequence. Two tests clear AdSdkHelper's ad
 * manager, run FakeApp's onCreateInit again, and check the logged outcome. The flow test answers
 * each page MainActivity opens with RESULT_OK and expects the game activity last. AppID is
 * restored after each test.
 */
package com.bz.mobad.chuanshanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bz.mobad.common.agreement.AgreementActivity;
import com.bz.mobad.common.notice.NoticeActivity;
import com.bz.mobad.common.permission.PermissionActivity;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private final String appId = AdSdkConfig.AppID;

    @After
    public void restore() {
        AdSdkConfig.AppID = this.appId;
    }

    @Test
    public void appKeepsHandlesAndKeepsManagerOnInitSuccess() throws Exception {
        // The cast requires the test run to use FakeApp as its application class.
        FakeApp app = (FakeApp) RuntimeEnvironment.getApplication();
        assertSame(app, FakeApp.baseApplication);
        assertNotNull(FakeApp.baseContext);

        // Lets work posted during start-up run first, so it cannot fill ttAdManager again after
        // the reset.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.setStatic(AdSdkHelper.class, "ttAdManager", null);
        app.onCreateInit(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.logged("initChuanShanJiaAdSDK: success"));
        assertNotNull(TestSupport.getStatic(AdSdkHelper.class, "ttAdManager"));
    }

    @Test
    public void initWithEmptyAppIdFailsAndIsOnlyLogged() throws Exception {
        FakeApp app = (FakeApp) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.setStatic(AdSdkHelper.class, "ttAdManager", null);
        AdSdkConfig.AppID = "";
        app.onCreateInit(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.logged("initChuanShanJiaAdSDK: fail"));
        // Failure is only logged: onCreateInit returns normally and the manager stays null.
        assertNull(TestSupport.getStatic(AdSdkHelper.class, "ttAdManager"));
    }

    @Test
    public void flowGoesThroughEachPageThenStartsTheGame() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowActivity shadow = shadowOf(main);

        // Request codes run from 10086 to 10089 in page order; a page out of order fails the
        // class-name check.
        this.answer(shadow, AgreementActivity.class, 10086);
        // The test expects the float button on MainActivity once the agreement is answered and the
        // page resumes again.
        controller.pause().resume();
        assertNotNull(TestSupport.viewWithText(main, R.string.float_button));
        this.answer(shadow, PermissionActivity.class, 10087);
        this.answer(shadow, NoticeActivity.class, 10088);
        // MainActivity stays open until the splash page answers.
        assertTrue(!main.isFinishing());
        this.answer(shadow, SplashAdActivity.class, 10089);

        assertEquals(UnityPlayerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** 检查下一页及其请求码，并把它的返回交给 MainActivity */
    private void answer(ShadowActivity shadow, Class<? extends Activity> page, int requestCode) {
        // Takes the next start-for-result off the queue, so each call checks the page that follows
        // the one before.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(page.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // Delivers RESULT_OK with no data to MainActivity's onActivityResult.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
    }
}
