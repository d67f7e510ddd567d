package androidx.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, kept by BaseActivity.
 */
public class ActivityList {
    public static List<Activity> activities = new ArrayList<>();
}
