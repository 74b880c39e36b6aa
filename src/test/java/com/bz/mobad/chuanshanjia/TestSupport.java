/*
 * Shared checks for the Robolectric tests: searching the MobAd log, finding views by exact text,
 * reading the URL just opened, and reflective access to private static fields.
 */
package com.bz.mobad.chuanshanjia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bz.mobad.common.utils.LogUtil;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 测试辅助：日志、按文字查找控件、打开的 URL、静态字段
 */
final class TestSupport {

    /** 应用日志中是否有包含 text 的一条 */
    static boolean logged(String text) {
        // A substring match over every MobAd log line of the test, so an earlier line containing
        // the same text also counts.
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(item -> item.msg.contains(text));
    }

    /** 页面上文字正好为 resId 的控件，没有则为 null */
    static View viewWithText(Activity activity, int resId) {
        String text = activity.getString(resId);
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the string, ignoring case, so
        // "Agree" would also find "Disagree"; the loop keeps only an exact match.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (text.equals(((TextView) view).getText().toString())) return view;
        }
        return null;
    }

    /** 页面刚打开的是 ACTION_VIEW 的 url */
    static void assertOpened(Activity activity, String url) {
        // Consumes the next started intent; if none was started, the null intent fails with
        // NullPointerException at getAction.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // setAccessible allows private fields; the null receiver works only because the field is
        // static.
        field.setAccessible(true);
        return field.get(null);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
