package com.bz.mobad.chuanshanjia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bz.mobad.common.utils.LogUtil;

import java.util.List;

/**
 * Singleton bound to the game Activity. Showing ads needs both initChuanShanJiaAdSDK and
 * initInstance to have run first.
 */
public class AdSdkHelper {
    private static AdSdkHelper instance = null;
    private static TTAdManager ttAdManager = null;

    private Activity mGameActivity = null;
    private Context mGameContext = null;

    private TTNativeExpressAd ttNativeExpressAd = null;//插屏
    private TTRewardVideoAd ttRewardVideoAd = null;//激励

    /**
     * 初始化实例
     */
    public static synchronized void initInstance(Context context) {
        // The first call creates the instance. Every call binds its context, so a recreated game
        // Activity replaces the destroyed one.
        if (null == instance) {
            instance = new AdSdkHelper();
        }
        if (null == context) {
            throw new IllegalStateException("AdSdkHelper::initInstance: 参数 context 为 null");
        }
        // The context must be an Activity or this cast throws ClassCastException. The Activity
        // is needed for runOnUiThread and for showing ads.
        instance.mGameActivity = (Activity) context;
        instance.mGameContext = context;
    }

    /**
     * 获取实例
     */
    public static AdSdkHelper getInstance() {
        // Throws rather than returning null, so a missing initInstance fails at the first ad call.
        if (instance == null) {
            LogUtil.e("AdSdkHelper::getInstance: 请先调用 initInstance 函数初始化实例");
            throw new IllegalStateException("AdSdkHelper::getInstance: 请先调用 initInstance 函数初始化实例");
        }
        return instance;
    }

    /**
     * 请求权限
     */
    private static void requestPermission(Context context) {
        // ttAdManager is assigned only in the init success callback. It stays null until then, and
        // for good if init fails.
        if (null != ttAdManager) {
            ttAdManager.requestPermissionIfNecessary(context);
        } else {
            LogUtil.e("AdSdkHelper::requestPermission: 请先调用 initChuanShanJiaAdSDK 函数");
        }
    }

    /**
     * 初始化广告SDK
     */
    public static void initChuanShanJiaAdSDK(final Context context) {
        // Init is asynchronous. Ad requests made before success() may fail and are caught by the
        // show methods.
        TTAdConfig adConfig = new TTAdConfig.Builder()
                .appId(AdSdkConfig.AppID)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(AdSdkConfig.AppName)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .supportMultiProcess(false)  //是否支持多进程，true支持
                .build();
        TTAdSdk.init(context, adConfig, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                LogUtil.i("initChuanShanJiaAdSDK: success");
                // The manager is stored here rather than after TTAdSdk.init returns, because it is
                // only usable once init reports success.
                ttAdManager = TTAdSdk.getAdManager();
                ttAdManager.requestPermissionIfNecessary(context);
            }

            @Override
            public void fail(int code, String msg) {
                // On failure ttAdManager stays null, so requestPermission will only log.
                LogUtil.e("initChuanShanJiaAdSDK: fail, code = " + code + " msg = " + msg);
            }
        });
    }

    /**
     * 打开 URL
     */
    public void openUrl(String url) {
        // mGameContext is the game Activity, so the view intent needs no new-task flag. If no app
        // handles the URI, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mGameContext.startActivity(intent);
    }


    /**
     * 显示插屏广告
     */
    public void showInterstitialAd() {
        // SDK requests and ad views are handled on the UI thread. Callers may be on any thread.
        mGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        });
    }

    /**
     * 显示插屏广告
     */
    private void showInterstitial() {
        // Any exception from building or sending the request is logged and swallowed, so the
        // caller never sees a failure.
        try {
            //step2:创建TTAdNative对象,用于调用广告请求接口
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mGameContext);
            //step3:创建广告请求参数AdSlot,具体参数含义参考文档
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdSdkConfig.InterstitialPosID)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1条
                    .setExpressViewAcceptedSize(450, 300) //期望模板广告view的大小 dp
                    .setImageAcceptedSize(450, 300)    //图片尺寸
                    .build();

            //step4:请求广告，对请求回调的广告作渲染处理
            ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    LogUtil.e("InteractionAdListener::onError:  code = " + code + " msg = " + msg);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    LogUtil.i("InteractionAdListener::onInteractionAdLoad: " + list.size());
                    // An empty list shows nothing and keeps the previously held ad.
                    if (list.size() < 1) return;
                    // The old ad is destroyed before it is replaced, so at most one interstitial
                    // is held at a time.
                    if (null != ttNativeExpressAd) {
                        ttNativeExpressAd.destroy();
                        ttNativeExpressAd = null;
                    }
                    ttNativeExpressAd = list.get(0);

                    //设置回调，渲染并展示广告
                    setTTNativeExpressAdListener();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(Log.getStackTraceString(e));
        }
    }

    /**
     * 设置事件回调
     */
    private void setTTNativeExpressAdListener() {
        // The listener is attached before render() is called, so this render's callbacks reach it.
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                LogUtil.i("setTTNativeExpressAdListener::onAdDismiss");
            }

            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.i("setTTNativeExpressAdListener::onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.i("setTTNativeExpressAdListener::onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.i("setTTNativeExpressAdListener::onRenderFail msg = " + msg + " code = " + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.i("setTTNativeExpressAdListener::onRenderSuccess width = " + width + " height = " + height);
                // Render is asynchronous, so the ad is shown only once it has rendered.
                ttNativeExpressAd.showInteractionExpressAd(mGameActivity);
            }
        });

        // render() runs on the UI thread via showInterstitialAd. onRenderSuccess shows the ad.
        ttNativeExpressAd.render();
    }

    /**
     * 显示激励广告
     */
    public void showRewardVideoAd() {
        mGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardVideo();
            }
        });
    }

    /**
     * 显示激励广告
     */
    private void showRewardVideo() {
        // As with the interstitial, exceptions are logged and never reach the caller.
        try {
            //step2:创建TTAdNative对象,用于调用广告请求接口
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mGameContext);
            //step3:创建广告请求参数AdSlot,具体参数含义参考文档
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdSdkConfig.RewardVideoPosID)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
            //step4:请求广告，调用激励视频广告异步请求接口
            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                private TTRewardVideoAd loadedAd = null;//本次请求加载的广告

                @Override
                public void onError(int code, String msg) { //请求失败的回调
                    LogUtil.e("RewardVideoAdListener::onError:  code = " + code + " msg = " + msg);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) { //视频广告加载成功回调，但是不一定下载成功
                    LogUtil.i("RewardVideoAdListener::onRewardVideoAdLoad");
                    // A null ad leaves the previously loaded ad in the field.
                    if (null == ttRewardVideoAd) return;
                    // The field is replaced on every load, so onRewardVideoCached shows the ad
                    // that this request loaded, not the field's, which can be a newer one.
                    AdSdkHelper.this.ttRewardVideoAd = ttRewardVideoAd;
                    this.loadedAd = ttRewardVideoAd;

                    //设置广告的交互回调
                    setTTRewardVideoAdListener();
                }

                @Override
                public void onRewardVideoCached() { //视频资源缓存完成后展示广告
                    LogUtil.i("RewardVideoAdListener::onRewardVideoCached");
                    this.loadedAd.showRewardVideoAd(mGameActivity,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(Log.getStackTraceString(e));
        }
    }

    /**
     * 设置广告的交互监听回调
     */
    private void setTTRewardVideoAdListener() {
        // Every callback only logs. The arguments of onRewardVerify are not read here.
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() { //设置广告的交互监听回调
            @Override
            public void onAdShow() { //广告展示回调
                LogUtil.i("RewardAdInteractionListener::onAdShow");
            }

            @Override
            public void onAdVideoBarClick() { //广告的下载bar点击回调
                LogUtil.i("RewardAdInteractionListener::onAdVideoBarClick");
            }

            @Override
            public void onAdClose() { //广告关闭回调
                LogUtil.i("RewardAdInteractionListener::onAdClose");
            }

            @Override
            public void onVideoComplete() { //视频播放完成回调
                LogUtil.i("RewardAdInteractionListener::onVideoComplete");
            }

            @Override
            public void onVideoError() { //视频播放失败回调
                LogUtil.i("RewardAdInteractionListener::onVideoError");
            }

            @Override
            public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) { //视频播放完成后的奖励验证回调
                LogUtil.i("RewardAdInteractionListener::onRewardVerify");
            }

            @Override
            public void onSkippedVideo() { //用户在观看视频过程中点击了跳过按钮
                LogUtil.i("RewardAdInteractionListener::onSkippedVideo");
            }
        });
    }
}
