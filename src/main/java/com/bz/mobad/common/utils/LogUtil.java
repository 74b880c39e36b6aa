/*
 * Writes info and error messages to android.util.Log under the single tag MobAd, which the tests
 * filter on.
 */
package com.bz.mobad.common.utils;

import android.util.Log;

/**
 * 日志工具：所有日志使用同一个 TAG
 */
public class LogUtil {
    public static final String TAG = "MobAd";

    /**
     * 信息日志
     */
    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * 错误日志
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
