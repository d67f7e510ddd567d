package androidx.base;

import android.app.Activity;

public class w {
    private static final w INSTANCE = new w();

    public static w oOoOoOoOoOoOoO0o() {
        return INSTANCE;
    }

    /**
     * Finishes every live activity.
     */
    public void oOoOoOo0O0O0oO0o() {
        for (Activity activity : uc.oOoOoOoOoOoOoO0o) {
            activity.finish();
        }
    }
}
