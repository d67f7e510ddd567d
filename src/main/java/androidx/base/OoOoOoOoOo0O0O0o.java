package androidx.base;

import android.widget.Toast;

import com.github.tvbox.osc.base.App;

public class OoOoOoOoOo0O0O0o {
    /**
     * Shows a short toast.
     */
    public static void oOoOoOoOoOoOoO0o(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
