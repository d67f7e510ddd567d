package com.github.tvbox.osc.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.base.uc;

public abstract class BaseActivity extends Activity {

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        uc.oOoOoOoOoOoOoO0o.add(this);
        init();
    }

    @Override
    protected void onDestroy() {
        uc.oOoOoOoOoOoOoO0o.remove(this);
        super.onDestroy();
    }
}
