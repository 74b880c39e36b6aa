package com.bz.mobad.chuanshanjia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bz.mobad.common.utils.UIUtils;

public class FakeGame extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.fullShow(this);
        setContentView(R.layout.activity_fake_game);
        // Runs in onCreate, so the handlers below find an instance. Without it, getInstance throws
        // IllegalStateException.
        AdSdkHelper.initInstance(this);
    }

    public void Interstitial(View view) {
        AdSdkHelper.getInstance().showInterstitialAd();
    }

    public void RewardVideo(View view) {
        AdSdkHelper.getInstance().showRewardVideoAd();
    }
}
