/*
 * Robolectric tests for the permission, notice and splash pages, each set up alone. Timed finishes
 * are reached by advancing the main looper's clock. Pause and resume imitate leaving and
 * returning. SplashPosID is blanked in one test to force a load error and restored after each
 * test.
 */
package com.bz.mobad.chuanshanjia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bz.mobad.common.notice.NoticeActivity;
import com.bz.mobad.common.permission.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private final String splashPosId = AdSdkConfig.SplashPosID;

    @After
    public void restore() {
        AdSdkConfig.SplashPosID = this.splashPosId;
    }

    @Test
    public void permissionPageRequestsThenFinishesOnTheAnswer() {
        PermissionActivity page = Robolectric.setupActivity(PermissionActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // No permission is granted by default here, so all three are requested, in array order.
        assertArrayEquals(PermissionActivity.PERMISSIONS, request.requestedPermissions);
        assertTrue(!page.isFinishing());

        // A mix of denied and granted answers still finishes the page.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(page.isFinishing());
    }

    @Test
    public void permissionPageFinishesAtOnceWhenAllAreGranted() {
        // Granted on the application before the page starts, so checkSelfPermission sees all three
        // as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.PERMISSIONS);
        PermissionActivity page = Robolectric.setupActivity(PermissionActivity.class);
        assertNull(shadowOf(page).getLastRequestedPermission());
        assertTrue(page.isFinishing());
    }

    @Test
    public void noticePageShowsTheNoticeThenFinishes() {
        NoticeActivity page = Robolectric.setupActivity(NoticeActivity.class);
        assertNotNull(TestSupport.viewWithText(page, R.string.notice_text));
        assertTrue(!page.isFinishing());
        // Advancing by exactly SHOW_MILLIS reaches the delayed finish; the assertion just before
        // shows the page is still open at time zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoticeActivity.SHOW_MILLIS));
        assertTrue(page.isFinishing());
    }

    @Test
    public void splashPageShowsTheAdAndFinishesOnTimeOver() {
        SplashAdActivity page = Robolectric.setupActivity(SplashAdActivity.class);
        assertNotNull(splashView(page));
        assertTrue(TestSupport.logged("onAdShow"));
        assertTrue(!page.isFinishing());
        // Advancing the clock by TTSplashAd.TIME_OVER_MILLIS reaches the ad's time-over point, and
        // the page finishes after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.TIME_OVER_MILLIS));
        assertTrue(page.isFinishing());
    }

    @Test
    public void splashPageFinishesOnLoadError() {
        AdSdkConfig.SplashPosID = "";
        SplashAdActivity page = Robolectric.setupActivity(SplashAdActivity.class);
        // With an empty position id the load fails during setup, so the page is already finishing
        // without any idle.
        assertTrue(TestSupport.logged("splashAdListener::onError"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void splashPageFinishesOnReturnAfterATap() {
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class).setup();
        // A return without a tap must leave the page open; only a return after the ad view is
        // clicked finishes it.
        controller.pause().resume();
        assertTrue(!controller.get().isFinishing());

        splashView(controller.get()).performClick();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    /** 开屏页根布局中，内容布局之后加入的广告 View */
    private static View splashView(Activity page) {
        // Depends on view order: the root layout is the first child of content and the ad view its
        // second child; if that order changes, this returns a different view or null.
        ViewGroup content = page.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }
}
