package com.bz.mobad.chuanshanjia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bz.mobad.common.agreement.AgreementActivity;
import com.bz.mobad.common.agreement.floating.FloatManager;
import com.bz.mobad.common.agreement.floating.FloatingConfig;
import com.bz.mobad.common.notice.NoticeActivity;
import com.bz.mobad.common.permission.PermissionActivity;
import com.bz.mobad.common.utils.UIUtils;
import com.bz.mobad.hook.InvokeBridge;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Launch flow driven by request codes: agreement 10086, permission page 10087, notice page 10088,
 * splash ad 10089, then the game.
 */
public class MainActivity extends Activity {
    private final String userAgreement = "https://files.example/about/register01.html"; //用户协议
    private final String privacyPolicy = "https://files.example/about/privace01.html"; //隐私政策

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.fullShow(this);

        //1.用户协议
        this.showFirstAgreement();
    }

    /**
     * 协议一：用户协议 与 隐私政策
     */
    private void showFirstAgreement() {
        // Static URLs are set before the start so that AgreementActivity can read them when it
        // opens.
        AgreementActivity.userAgreementUrl = this.userAgreement;
        AgreementActivity.privacyPolicyUrl = this.privacyPolicy;
        Intent intent = new Intent(this, AgreementActivity.class);
        this.startActivityForResult(intent, 10086);
    }

    /**
     * 协议二：浮标 用户协议 与 隐私政策
     */
    private void showFloatAgreement() {
        FloatingConfig.userAgreementUrl = this.userAgreement;
        FloatingConfig.privacyPolicyUrl = this.privacyPolicy;
        // Depends on FakeApp.baseApplication, which is null unless FakeApp's onCreate has run.
        FloatManager.init(FakeApp.baseApplication);
    }

    /**
     * 运行时权限
     */
    private void showPagePermission() {
        Intent intent = new Intent(this, PermissionActivity.class);
        this.startActivityForResult(intent, 10087);
    }

    /**
     * 版权公示页
     */
    private void showPageNotice() {
        Intent intent = new Intent(this, NoticeActivity.class);
        this.startActivityForResult(intent, 10088);
    }

    /**
     * 广告加载页
     */
    private void showPageSplash() {
        Intent intent = new Intent(this, SplashAdActivity.class);
        this.startActivityForResult(intent, 10089);
    }

    /**
     * 初始化Hook
     */
    private void initHook() {
        InvokeBridge.init();
    }

    /**
     * 跳转到 游戏
     */
    private void gotoGame() {
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored. Any return from a page, including backing out, moves on
        // to the next step.
        if (requestCode == 10086) {
            //1.用户协议
            this.showFloatAgreement();//1.1.浮标 用户协议 与 隐私政策
            this.showPagePermission();//1.2.运行时权限
        }
        if (requestCode == 10087) {
            //2.请求权限
            this.showPageNotice();//2.1.版权公示页
        }
        if (requestCode == 10088) {
            //3.版权公示页
            this.showPageSplash();//3.1.广告加载页
        }
        if (requestCode == 10089) {
            //4.启动游戏
            this.gotoGame();//4.1.转跳到游戏
            // Finishing removes this launcher from the back stack, so Back from the game does not
            // rerun the flow.
            this.finish();//4.2.结束当前Activity
        }
    }
}
