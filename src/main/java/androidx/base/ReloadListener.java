/*
 * A LoadSir reload listener that keeps the host it was given but does nothing on reload.
 */
package androidx.base;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class ReloadListener implements Callback.OnReloadListener {
    public final LoadSirHost host;

    public ReloadListener(LoadSirHost host) {
        this.host = host;
    }

    /**
     * Pressing reload leaves the view unchanged.
     */
    @Override
    public void onReload(View v) {
    }
}
