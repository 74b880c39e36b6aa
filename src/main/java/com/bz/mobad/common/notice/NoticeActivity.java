/*
 * Shows the notice text full screen, in black on white, then closes itself after SHOW_MILLIS (3000
 * ms) without any user action.
 */
package com.bz.mobad.common.notice;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bz.mobad.chuanshanjia.R;
import com.bz.mobad.common.utils.LogUtil;
import com.bz.mobad.common.utils.UIUtils;

/**
 * 版权公示页：全屏显示公示内容，数秒后自动结束
 */
public class NoticeActivity extends Activity {
    public static final long SHOW_MILLIS = 3000; //显示时长

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.fullShow(this);
        TextView text = new TextView(this);
        text.setText(R.string.notice_text);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        this.setContentView(text);
        // Posted on the main looper, so finish runs on the UI thread; PagesTest advances that
        // looper by SHOW_MILLIS to see the page finish.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            LogUtil.i("NoticeActivity::finish: call");
            this.finish();
        }, SHOW_MILLIS);
    }
}
