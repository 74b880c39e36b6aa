/*
 * Gives the display's width and height in pixels from the system Resources, so no Context is
 * needed.
 */
package com.bz.mobad.common.agreement.floating;

import android.content.res.Resources;

/**
 * 屏幕尺寸（像素）
 */
public class ScreenUtil {

    /**
     * 屏幕宽度
     */
    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度
     */
    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
