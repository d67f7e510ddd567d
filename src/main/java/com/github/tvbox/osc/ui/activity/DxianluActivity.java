/*
 * Screen that shows source entries and offers a reset. init loads API configuration and finds the
 * list view. It wires the reset button to clear the stored source choice and relaunch the app. It
 * seeds a list with the stored InitBean's storeHouse entries, then hands that list to a callback.
 * The callback runs after either a POST or a GET, depending on a flag in the same InitBean.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.base.ActivityList;
import androidx.base.ApiConfig;
import androidx.base.AppManager;
import androidx.base.GetRequest;
import androidx.base.HttpClient;
import androidx.base.JsonFileCallback;
import androidx.base.PostRequest;
import androidx.base.Prefs;
import androidx.base.SourceListCallback;
import androidx.base.ToastUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.InitBean;
import com.orhanobut.hawk.Hawk;
import com.zenpys.app.R;

import java.util.ArrayList;
import java.util.Objects;

public class DxianluActivity extends BaseActivity {
    /**
     * Read from Hawk when the activity is created. init uses initBean.msg without a null check, so
     * an "initbean" entry must already be stored before this screen opens.
     */
    public InitBean initBean = Hawk.get("initbean");
    public RecyclerView dxianluList;
    public TextView resetButton;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dxianlu;
    }

    @Override
    public void init() {
        // Runs before the ApiConfig.url and ApiConfig.md5 calls further down in init.
        ApiConfig.load();

            if (false) {
                ToastUtil.show("读取授权失败,请联系管理员");
            } else {
                dxianluList = this.findViewById(R.id.dxianlu_list);
                resetButton = this.findViewById(R.id.tv_resetting);
                resetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These three stored values are blanked before the relaunch, so the
                        // restarted app starts with no chosen source.
                        Hawk.put("api_url2", "");
                        Prefs.putString("sourceUrl", "");
                        Prefs.putString("sourceName", "");
                        // getLaunchIntentForPackage returns null when the package has no launch
                        // activity; in that case the click does nothing.
                        Intent intent = v.getContext().getPackageManager().getLaunchIntentForPackage(v.getContext().getPackageName());
                        if (intent != null) {
                            // NEW_TASK lets the launch go through from whatever context the view
                            // holds. CLEAR_TOP drops activities above an existing instance of the
                            // launch activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            v.getContext().startActivity(intent);
                            HttpClient.getInstance().cancelTag(this);
                            try {

                                // Finishes every tracked activity that is not already finishing,
                                // then empties the list. After that the process is killed, with
                                // System.exit as a second stop.
                                if (ActivityList.activities != null && ActivityList.activities.size() > 0) {
                                    int size = ActivityList.activities.size();
                                    for (int i = 0; i < size; i++) {
                                        Activity activity = ActivityList.activities.get(i);
                                        if (activity != null && !activity.isFinishing()) {
                                            activity.finish();
                                        }
                                    }
                                    ActivityList.activities.clear();

                                }
                                Process.killProcess(Process.myPid());
                                System.exit(0);
                            } catch (Exception e) {
                                // If shutdown throws, the tracked list is still cleared and the
                                // error is logged. Control then falls through to AppManager's
                                // finishAllActivity, finish and exit.
                                ActivityList.activities.clear();
                                e.printStackTrace();
                            }
                            AppManager.getInstance().finishAllActivity();
                            finish();
                            System.exit(0);
                        }
                    }
                });
                // Raw list seeded with storeHouse entries; whichever callback is chosen below
                // receives this same instance.
                ArrayList sourceList = new ArrayList<>();
                sourceList.addAll(initBean.msg.storeHouse);
                // Only the exact string "y" picks the POST; Objects.equals sends a null flag to
                // the GET branch. The t parameter is Unix time in seconds, e.g. 1700000000123 ms
                // gives 1700000000.
                if (Objects.equals(initBean.msg.uiStateDcjm, "y")){
                    new PostRequest<InitBean>(ApiConfig.url("dcjm")).params("t", System.currentTimeMillis() / 1000, new boolean[0])
                            .params("sign", ApiConfig.md5("null"), new boolean[0]).execute(new SourceListCallback(this, sourceList));

                }else {
                    // The GET address is the value stored in Hawk under "json_url2".
                    String jsonFileUrl = Hawk.get("json_url2");
                    new GetRequest(jsonFileUrl).execute(new JsonFileCallback(this,sourceList));
                }


            }
    }


    public static final int DEFAULT_VALUE = 0;

}
