package com.bz.mobad.hook;

/**
 * Hook 入口，目前没有要挂接的内容
 */
public class InvokeBridge {

    /**
     * 初始化 Hook
     */
    public static void init() {
    }
}
