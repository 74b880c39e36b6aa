package com.bz.mobad.chuanshanjia;

public class AdSdkConfig {
    public static String AppName = "沙盒汽车制造模拟器";
    /**
     * AppID and AppName are passed into the SDK config when initChuanShanJiaAdSDK builds it.
     */
    public static String AppID = "YOUR_APP_ID";

    /**
     * Each position ID is used as the code ID of the matching ad request.
     */
    public static String SplashPosID = "YOUR_SPLASH_POS_ID"; // 开屏广告位代码
    public static String BannerPosID = ""; // Banner广告位代码
    public static String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID"; // 插屏广告位代码
    public static String RewardVideoPosID = "YOUR_REWARD_VIDEO_POS_ID"; // 激励视频广告位代码
}
