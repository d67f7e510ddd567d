/*
 * Android service that, on every start command, runs a ProxyCheck on a new background thread,
 * handing it this service. It also checks the JVM HTTP proxy properties and cannot be bound.
 */
package com.github.tvbox.osc.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.base.ProxyCheck;

public class MyService extends Service {
    /**
     * True only when http.proxyHost is set and non-empty and http.proxyPort is present and not -1.
     * A non-numeric port makes parseInt throw NumberFormatException.
     */
    public final Boolean isProxyConfigured() {
        // 检查系统属性或配置
        String proxyHost = System.getProperty("http.proxyHost", null);
        String proxyPortStr = System.getProperty("http.proxyPort", "-1");
        int proxyPort = Integer.parseInt(proxyPortStr);

        // 检查是否存在代理设置
        return proxyHost != null && !proxyHost.isEmpty() && proxyPort != -1;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 创建并启动线程
        Thread thread = new Thread(new ProxyCheck(this));
        // Each start command adds one more thread, so repeated starts run repeated checks.
        thread.start();
        return super.onStartCommand(intent, flags, startId);
    }
}
