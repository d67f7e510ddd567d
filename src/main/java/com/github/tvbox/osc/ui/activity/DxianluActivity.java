package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.base.OoOoOoOoOo0O0O0o;
import androidx.base.c3;
import androidx.base.e3;
import androidx.base.ey;
import androidx.base.fy;
import androidx.base.gj0;
import androidx.base.oOoOoOoOoO0oOoOo;
import androidx.base.od;
import androidx.base.uc;
import androidx.base.w;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.InitBean;
import com.orhanobut.hawk.Hawk;
import com.zenpys.app.R;

import java.util.ArrayList;
import java.util.Objects;

public class DxianluActivity extends BaseActivity {
    /**
     * Read once when the activity is created; later changes in storage are not seen by this field.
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
        od.oOoOoO0oOoO0OoOo();

            if (false) {
                OoOoOoOoOo0O0O0o.oOoOoOoOoOoOoO0o("读取授权失败,请联系管理员");
            } else {
                dxianluList = this.findViewById(R.id.dxianlu_list);
                resetButton = this.findViewById(R.id.tv_resetting);
                resetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the stored API and source values before restarting makes the
                        // app come back without a chosen source.
                        Hawk.put("api_url2", "");
                        oOoOoOoOoO0oOoOo.oOoOoOoOoOoOoO0o("sourceUrl", "");
                        oOoOoOoOoO0oOoOo.oOoOoOoOoOoOoO0o("sourceName", "");
                        // Relaunches this app's own launcher activity in a new task, above any
                        // activities that remain.
                        Intent intent = v.getContext().getPackageManager().getLaunchIntentForPackage(v.getContext().getPackageName());
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            v.getContext().startActivity(intent);
                            gj0.oOo0oOo0Oo0oO0Oo().oOoOoO0oOoO0OoOo(this);
                            try {

                                if (uc.oOoOoOoOoOoOoO0o != null && uc.oOoOoOoOoOoOoO0o.size() > 0) {
                                    int size = uc.oOoOoOoOoOoOoO0o.size();
                                    for (int i = 0; i < size; i++) {
                                        Activity activity =  uc.oOoOoOoOoOoOoO0o.get(i);
                                        // Finishes every tracked activity not already finishing;
                                        // the list is emptied afterwards so no references remain.
                                        if (uc.oOoOoOoOoOoOoO0o.get(i) != null && !activity.isFinishing()) {
                                            activity.finish();
                                        }
                                    }
                                    uc.oOoOoOoOoOoOoO0o.clear();

                                }
                                // Killing the own process does not return normally, so the lines
                                // after this try block run only when it throws.
                                Process.killProcess(Process.myPid());
                                System.exit(0);
                            } catch (Exception e) {
                                uc.oOoOoOoOoOoOoO0o.clear();
                                e.printStackTrace();
                            }
                            w.oOoOoOoOoOoOoO0o().oOoOoOo0O0O0oO0o();
                            finish();
                            System.exit(0);
                        }
                    }
                });
                // Starts with the storeHouse entries; the same list goes to whichever callback
                // handles the fetched data.
                ArrayList sourceList = new ArrayList<>();
                sourceList.addAll(initBean.msg.storeHouse);
                // Only the exact string "y" selects the signed request; any other value, including
                // null, uses the URL stored as json_url2.
                if (Objects.equals(initBean.msg.uiStateDcjm, "y")){
                    // The request's t parameter is the current time in whole seconds, not
                    // milliseconds.
                    String parse = od.OoOo0oO0o0o0oOo0("dcjm");
                    ((fy) ((fy) new fy<InitBean>(parse).params("t", System.currentTimeMillis() / 1000, new boolean[0]))
                            .params("sign", od.oOo0oO0o0O0O0Oo0("null"), new boolean[0])).execute(new c3(this, sourceList));

                }else {
                    String jsonFileUrl = Hawk.get("json_url2");
                    new ey(jsonFileUrl).execute(new e3(this,sourceList));
                }


            }
    }


    public static final int DEFAULT_VALUE = 0;

}
