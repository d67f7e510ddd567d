package com.kingja.loadsir.callback;

import android.view.View;

/**
 * Stand-in for LoadSir's Callback, which no registry here serves: just the reload listener.
 */
public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }
}
