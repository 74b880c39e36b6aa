/*
 * Robolectric tests for AdSdkHelper, driven through FakeGame's buttons and checked by MobAd log
 * lines and by the dialogs shown. Before each test the helper's singleton is cleared by
 * reflection, so setting up a FakeGame is what makes getInstance work. The interstitial position
 * id is restored after each test because one test blanks it.
 */
package com.bz.mobad.chuanshanjia;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdSdkHelperTest {
    private final String interstitialPosId = AdSdkConfig.InterstitialPosID;

    @Before
    public void resetInstance() throws Exception {
        // Without this reset, an instance left over from an earlier test would stop getInstance
        // from throwing.
        TestSupport.setStatic(AdSdkHelper.class, "instance", null);
    }

    @After
    public void restore() {
        AdSdkConfig.InterstitialPosID = this.interstitialPosId;
    }

    @Test
    public void getInstanceBeforeInitInstanceThrows() {
        assertThrows(IllegalStateException.class, AdSdkHelper::getInstance);
    }

    @Test
    public void openUrlStartsViewIntent() {
        FakeGame game = Robolectric.setupActivity(FakeGame.class);
        AdSdkHelper.getInstance().openUrl("https://files.example/about.html");
        TestSupport.assertOpened(game, "https://files.example/about.html");
    }

    @Test
    public void interstitialButtonLoadsRendersAndShowsTheAd() {
        FakeGame game = Robolectric.setupActivity(FakeGame.class);
        game.findViewById(R.id.btn_interstitial).performClick();
        // Drains the main looper so that anything the load or click posted there has run before
        // the logs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.logged("InteractionAdListener::onInteractionAdLoad: 1"));
        assertTrue(TestSupport.logged("onRenderSuccess width = 450.0 height = 300.0"));
        assertTrue(TestSupport.logged("setTTNativeExpressAdListener::onAdShow"));

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.logged("setTTNativeExpressAdListener::onAdDismiss"));
    }

    @Test
    public void recreatedGameShowsTheAdOnTheNewActivity() {
        ActivityController<FakeGame> controller = Robolectric.buildActivity(FakeGame.class).setup();
        // recreate destroys the first FakeGame and returns the new one; the ad dialog's base
        // context must be that new activity.
        FakeGame game = controller.recreate().get();
        game.findViewById(R.id.btn_interstitial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(game, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void interstitialLoadErrorIsLogged() {
        // The loader used in these tests answers an empty code id with onError inside the click,
        // so no looper idle is needed and no dialog appears.
        AdSdkConfig.InterstitialPosID = "";
        FakeGame game = Robolectric.setupActivity(FakeGame.class);
        game.findViewById(R.id.btn_interstitial).performClick();
        assertTrue(TestSupport.logged("InteractionAdListener::onError"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardVideoButtonLoadsCachesAndShowsTheVideo() {
        FakeGame game = Robolectric.setupActivity(FakeGame.class);
        game.findViewById(R.id.btn_reward_video).performClick();
        String[] steps = {"onRewardVideoAdLoad", "onRewardVideoCached", "RewardAdInteractionListener::onAdShow",
                "onVideoComplete", "onRewardVerify", "onAdClose"};
        for (String step : steps) {
            // Checks that each step was logged, not the order of the steps; the step name serves
            // as the failure message.
            assertTrue(step, TestSupport.logged(step));
        }
    }
}
