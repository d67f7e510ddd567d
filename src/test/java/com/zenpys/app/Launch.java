package com.zenpys.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.ui.activity.DxianluActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app in Robolectric, its host: stores what earlier screens would have stored, from -Dserver,
 * -Dinitbean (a JSON file) and -Djson_url2, opens the launcher activity and prints the rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Hawk.put("server_url", System.getProperty("server", ""));
        Hawk.put("initbean", new Gson().fromJson(Files.readString(Paths.get(System.getProperty("initbean"))), InitBean.class));
        Hawk.put("json_url2", System.getProperty("json_url2", ""));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        DxianluActivity screen = (DxianluActivity) Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("rows: " + SourceLineTest.rows(SourceLineTest.await(screen)));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
