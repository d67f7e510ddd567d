/*
 * Starts the app: keeps itself for getInstance, sets up Hawk, then starts MyService.
 */
package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Intent;

import com.github.tvbox.osc.services.MyService;
import com.orhanobut.hawk.Hawk;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Hawk and the service start, because ToastUtil and Prefs reach the context
        // through getInstance.
        instance = this;
        Hawk.init(this).build();
        startService(new Intent(this, MyService.class));
    }
}
