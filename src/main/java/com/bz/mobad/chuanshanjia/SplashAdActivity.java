package com.bz.mobad.chuanshanjia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bz.mobad.common.agreement.floating.ScreenUtil;
import com.bz.mobad.common.utils.LogUtil;
import com.bz.mobad.common.utils.UIUtils;

/**
 * Shows a full-screen splash ad. Finishing returns to MainActivity with request 10089, which
 * starts the game.
 */
public class SplashAdActivity extends Activity {

    private TTAdNative ttAdNative = null;
    private AdSlot adSlot = null;

    private boolean isClick = false;//开屏点击之后跳转

    private RelativeLayout layoutSplashAd = null;//广告位：根布局
    private RelativeLayout layoutSplashAdContent = null;//广告位：内容布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("SplashAdActivity::onCreate: call");
        super.onCreate(savedInstanceState);
        UIUtils.fullShow(this);
        //如果开屏广告初始化失败，就转跳到下一页
        if (!this.initSplashAdView()) this.nextActivity();
    }

    /**
     * Returns false only if building the layout or sending the request throws. Load errors come
     * later through onError or onTimeout.
     */
    private boolean initSplashAdView() {
        try {
            this.layoutSplashAd = new RelativeLayout(this);//广告位：根布局
            this.layoutSplashAdContent = new RelativeLayout(this);//广告位：内容布局

            RelativeLayout.LayoutParams layoutSplashAdParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            RelativeLayout.LayoutParams layoutSplashAdContentParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            this.layoutSplashAd.addView(this.layoutSplashAdContent, layoutSplashAdContentParams);
            // The content view is set before the request, so the root layout exists when
            // onSplashAdLoad adds the ad view.
            this.setContentView(this.layoutSplashAd, layoutSplashAdParams);


            //1.创建TTAdNative对象,用于调用广告请求接口
            this.ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
            //2.创建广告请求参数AdSlot,具体参数含义参考文档
            this.adSlot = new AdSlot.Builder()
                    .setCodeId(AdSdkConfig.SplashPosID)//广告id
                    .setImageAcceptedSize(ScreenUtil.screenWidth(), ScreenUtil.screenHeight())//广告大小
                    .build();
            //4.回调接口，分别for开屏广告的加载、渲染、以及开屏的生命周期回调
            TTAdNative.SplashAdListener splashAdListener = new TTAdNative.SplashAdListener() {
                // onError and onTimeout both finish, so a failed load, or one slower than the 3500
                // ms passed to loadSplashAd, goes straight on to the game.
                @Override
                public void onError(int code, String msg) {
                    LogUtil.e("splashAdListener::onError:  code = " + code + " msg = " + msg);
                    SplashAdActivity.this.myFinish();
                }

                @Override
                public void onTimeout() {
                    LogUtil.e("splashAdListener::onTimeout");
                    SplashAdActivity.this.myFinish();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    LogUtil.i("splashAdListener::onSplashAdLoad: call");
                    // Without an ad or a root layout there is nothing to display, so the page
                    // finishes.
                    if (null == ttSplashAd || null == SplashAdActivity.this.layoutSplashAd) {
                        SplashAdActivity.this.myFinish();
                        return;
                    }

                    //获取SplashView
                    View view = ttSplashAd.getSplashView();
                    // The splash view is added to the root layout, not to layoutSplashAdContent.
                    SplashAdActivity.this.layoutSplashAd.addView(view);

                    //设置SplashView的交互监听器
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtil.i("onAdClicked");
                            // A click does not finish at once, since the ad may open another
                            // screen. onResume finishes when the user returns.
                            SplashAdActivity.this.isClick = true;
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtil.i("onAdShow");
                        }

                        @Override
                        public void onAdSkip() {
                            LogUtil.i("onAdSkip");
                            SplashAdActivity.this.myFinish();
                        }

                        @Override
                        public void onAdTimeOver() {
                            LogUtil.i("onAdTimeOver");
                            SplashAdActivity.this.myFinish();
                        }
                    });
                }
            };

            //5.发起广告请求
            this.ttAdNative.loadSplashAd(this.adSlot, splashAdListener, 3500); //此处设置超时间，请根据广告需求自行配置
            return true;
        } catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
            e.printStackTrace();
            return false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a page resumed after an ad click finishes here. A normal first resume does not.
        if (this.isClick) { //点击过开屏广告，返回时结束当前页面
            this.myFinish();
        }
    }

    /**
     * All exits go through here, so finishing is logged in one place.
     */
    private void myFinish() {
        LogUtil.i("SplashAdActivity::finish: call");
        this.finish();
    }

    /**
     * 完成当前页面，转跳下一页
     */
    private void nextActivity() {
        // After a click this does nothing, and onResume finishes the page instead.
        if (this.isClick) return;
        this.myFinish();
    }

}
