/*
 * Shows short toasts through the application context, so callers need no activity.
 */
package androidx.base;

import android.widget.Toast;

import com.github.tvbox.osc.base.App;

public class ToastUtil {
    /**
     * Shows a short toast.
     */
    public static void show(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
