/*
 * Process-wide singleton that finishes the activities BaseActivity has registered in ActivityList,
 * walking that shared list directly.
 */
package androidx.base;

import android.app.Activity;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every live activity.
     */
    public void finishAllActivity() {
        for (Activity activity : ActivityList.activities) {
            activity.finish();
        }
    }
}
