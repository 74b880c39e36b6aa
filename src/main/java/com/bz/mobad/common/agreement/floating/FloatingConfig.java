/*
 * Holds the links that the floating button's dialog opens, read at each click.
 */
package com.bz.mobad.common.agreement.floating;

/**
 * 浮标协议的地址，FloatManager.init 之前设置
 */
public class FloatingConfig {
    public static String userAgreementUrl = null; //用户协议
    public static String privacyPolicyUrl = null; //隐私政策
}
