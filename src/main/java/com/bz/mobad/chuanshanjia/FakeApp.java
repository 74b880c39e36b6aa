package com.bz.mobad.chuanshanjia;

import android.app.Application;
import android.content.Context;

/**
 * Keeps static handles to the base context and the Application. Both stay null until
 * attachBaseContext and onCreate have run. onCreate also starts the ad SDK init.
 */
public class FakeApp extends Application {

    public static Context baseContext = null;
    public static Application baseApplication = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        attachBaseContextInit(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateInit(this);
    }

    /**
     * 如果其他 sdk 内需要拿到 baseContext ， 就在这里拿到，然后赋值给 baseContext
     */
    public void attachBaseContextInit(Context base) {
        baseContext = base;
    }

    /**
     * onCreate 初始化
     */
    public void onCreateInit(Application app) {
        baseApplication = app;
        // Starts SDK init early so it has time to finish before the first ad request.
        AdSdkHelper.initChuanShanJiaAdSDK(app);
    }

}
