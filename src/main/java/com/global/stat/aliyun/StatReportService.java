/*
 * Runs as an unbound service that accepts statistics events by intent and hands them to the
 * AliyunStatManager singleton to be saved. onCreate registers the service as the manager's stop
 * callback, so the manager can end it through onStop. onDestroy releases the manager.
 */
package com.global.stat.aliyun;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.global.stat.StatEntity;

import app.core.LogUtils;

public final class StatReportService extends Service implements AliyunStatManager.StopCallback {
    public StatReportService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {
            // Only intents with this action that carry a statEntity extra are saved; all others
            // are ignored.
            if(TextUtils.equals(intent.getAction(), "com.global.zawa.stat")) {
                StatEntity statEntity = (StatEntity)intent.getParcelableExtra("statEntity");
                if(statEntity != null) {
                    AliyunStatManager.Companion.getInstance().saveStat(statEntity);
                }
            }
        }
        // 2 is START_NOT_STICKY, so a killed service is not recreated just to redeliver lost
        // intents.
        return 2;
    }

    @Override
    public void onDestroy() {
        AliyunStatManager.Companion.getInstance().release();
        super.onDestroy();
        if(Build.VERSION.SDK_INT >= 26) {
            this.stopForeground(true);
        }
        LogUtils.log("StatManager", "stop statService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AliyunStatManager.Companion.getInstance().setStopCallback(this);
        LogUtils.log("StatManager", "onCreate");
    }

    @Override
    public void onStop() {
        // Called by the manager through the registered callback; stopSelf then leads to onDestroy,
        // which releases the manager.
        this.stopSelf();
    }
}
