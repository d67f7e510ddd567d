/*
 * Base for screens: onCreate sets the subclass layout, registers the activity in ActivityList for
 * AppManager and then calls init; onDestroy removes it.
 */
package com.github.tvbox.osc.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.base.ActivityList;

public abstract class BaseActivity extends Activity {

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init, so init can look up views.
        setContentView(getLayoutId());
        ActivityList.activities.add(this);
        init();
    }

    @Override
    protected void onDestroy() {
        ActivityList.activities.remove(this);
        super.onDestroy();
    }
}
