/*
 * Robolectric tests for the agreement page and the floating agreement button. They click views
 * found by their exact text. They then check the ACTION_VIEW intents started, whether the page is
 * finishing, and whether the process was reported killed.
 */
package com.bz.mobad.chuanshanjia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;

import com.bz.mobad.common.agreement.AgreementActivity;
import com.bz.mobad.common.agreement.floating.FloatManager;
import com.bz.mobad.common.agreement.floating.FloatingConfig;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    private static final String USER = "https://files.example/user.html";
    private static final String PRIVACY = "https://files.example/privacy.html";

    @Test
    public void linksOpenTheirUrlsAndAgreeFinishes() {
        // Set before setup, although the page reads them only when a link is clicked.
        AgreementActivity.userAgreementUrl = USER;
        AgreementActivity.privacyPolicyUrl = PRIVACY;
        AgreementActivity page = Robolectric.setupActivity(AgreementActivity.class);

        TestSupport.viewWithText(page, R.string.user_agreement).performClick();
        // assertOpened takes the next started intent off the queue, so each click is checked right
        // after it.
        TestSupport.assertOpened(page, USER);
        TestSupport.viewWithText(page, R.string.privacy_policy).performClick();
        TestSupport.assertOpened(page, PRIVACY);
        assertTrue(!page.isFinishing());

        TestSupport.viewWithText(page, R.string.agree).performClick();
        assertTrue(page.isFinishing());
        assertTrue(!ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void disagreeLeavesTheApp() {
        AgreementActivity page = Robolectric.setupActivity(AgreementActivity.class);
        TestSupport.viewWithText(page, R.string.disagree).performClick();
        assertTrue(page.isFinishing());
        // ShadowProcess records killProcess calls instead of ending the test process, which lets
        // wasKilled be asserted.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void floatingButtonOffersBothAgreements() {
        FloatingConfig.userAgreementUrl = USER;
        FloatingConfig.privacyPolicyUrl = PRIVACY;
        // Registers the resume hook on the test application before the activity starts, so the
        // resume in setupActivity adds the button.
        FloatManager.init(RuntimeEnvironment.getApplication());
        UnityPlayerActivity game = Robolectric.setupActivity(UnityPlayerActivity.class);

        String[] urls = {USER, PRIVACY};
        for (int i = 0; i < urls.length; i++) {
            TestSupport.viewWithText(game, R.string.float_button).performClick();
            // Item i matches urls[i]; the idle lets the dialog's click handling run before the
            // intent is checked.
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            TestSupport.assertOpened(game, urls[i]);
        }
    }
}
