/*
 * Shows a full-screen page, built in code with no layout file, holding a title, a message, two
 * links, and agree and disagree buttons. Each link opens its URL through UIUtils.openUrl. Agreeing
 * returns RESULT_OK and closes the page. Disagreeing closes the app's pages and ends the process.
 */
package com.bz.mobad.common.agreement;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.mobad.chuanshanjia.R;
import com.bz.mobad.common.utils.LogUtil;
import com.bz.mobad.common.utils.UIUtils;

/**
 * 用户协议与隐私政策：同意后结束本页，不同意则退出应用
 */
public class AgreementActivity extends Activity {
    /**
     * Left null unless set; whatever value is here when a link is tapped is the one opened, so it
     * must be set before the user can tap.
     */
    public static String userAgreementUrl = null; //用户协议
    public static String privacyPolicyUrl = null; //隐私政策

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.fullShow(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        this.addText(layout, R.string.agreement_title);
        this.addText(layout, R.string.agreement_message);
        // addText returns the TextView so the link can get its click listener; views appear top to
        // bottom in the order they are added.
        this.addText(layout, R.string.user_agreement).setOnClickListener(v -> UIUtils.openUrl(this, userAgreementUrl));
        this.addText(layout, R.string.privacy_policy).setOnClickListener(v -> UIUtils.openUrl(this, privacyPolicyUrl));
        Button agree = new Button(this);
        agree.setText(R.string.agree);
        agree.setOnClickListener(v -> this.agree());
        layout.addView(agree);
        Button disagree = new Button(this);
        disagree.setText(R.string.disagree);
        disagree.setOnClickListener(v -> this.disagree());
        layout.addView(disagree);
        this.setContentView(layout);
    }

    private TextView addText(LinearLayout layout, int resId) {
        TextView text = new TextView(this);
        text.setText(resId);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        return text;
    }

    /**
     * 同意：结束本页
     */
    private void agree() {
        LogUtil.i("AgreementActivity::agree: call");
        // The result goes to the page that started this one for a result; the process stays alive.
        this.setResult(RESULT_OK);
        this.finish();
    }

    /**
     * 不同意：退出应用
     */
    private void disagree() {
        LogUtil.i("AgreementActivity::disagree: call");
        // Finishes this page and the pages below it in the task that share its affinity, then ends
        // the process.
        this.finishAffinity();
        Process.killProcess(Process.myPid());
    }
}
