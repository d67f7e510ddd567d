package androidx.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, kept by BaseActivity.
 */
public class uc {
    public static List<Activity> oOoOoOoOoOoOoO0o = new ArrayList<>();
}
