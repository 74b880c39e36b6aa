/*
 * Asks at run time for any of the phone-state, coarse-location and external-storage-write
 * permissions not yet granted. The page closes once the user answers, whatever the answer. If
 * nothing is missing, it closes at once without asking.
 */
package com.bz.mobad.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bz.mobad.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：申请未授予的权限，用户答复后结束；全部已授予则直接结束
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 1;
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Only missing permissions are asked for: with location already granted, the request
            // holds the other two.
            if (PackageManager.PERMISSION_GRANTED != this.checkSelfPermission(permission)) denied.add(permission);
        }
        // An empty list means there is nothing to ask for, so the page closes before any request
        // is made.
        if (denied.isEmpty()) {
            LogUtil.i("PermissionActivity::onCreate: 权限已全部授予");
            this.finish();
            return;
        }
        this.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("PermissionActivity::onRequestPermissionsResult: requestCode = " + requestCode);
        // Closes whatever the request code or results are; denied permissions are not asked for
        // again here.
        this.finish();
    }
}
