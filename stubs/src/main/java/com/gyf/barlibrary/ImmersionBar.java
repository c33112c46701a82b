// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): written from this app's calls; not the library's code.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status-bar settings of an activity. One instance per activity ({@link #with}); settings take
 * effect as they are made, and {@link #destroy()} forgets the instance.
 */
public final class ImmersionBar {
    private static final Map<Activity, ImmersionBar> INSTANCES = new WeakHashMap<>();

    private final Activity activity;
    private boolean fits;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        synchronized (INSTANCES) {
            ImmersionBar bar = INSTANCES.get(activity);
            if (bar == null) {
                bar = new ImmersionBar(activity);
                INSTANCES.put(activity, bar);
            }
            return bar;
        }
    }

    /**
     * Whether the activity's content is laid out inside the system bars (true) or may draw
     * behind them (false): sets fitsSystemWindows on the root of the content view.
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        // The setting is applied to the content's root view at once in this stub, unlike
        // ImmersionBar, where settings made on the builder take effect only when init() is called.
        this.fits = fits;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            applyFits(content);
            // the content may not be set yet (called before setContentView/setContent)
            content.post(() -> applyFits(content));
        }
        return this;
    }

    private void applyFits(ViewGroup content) {
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (root != null && root.getFitsSystemWindows() != fits) {
            root.setFitsSystemWindows(fits);
            root.requestApplyInsets();
        }
    }

    public boolean isFitsSystemWindows() {
        return fits;
    }

    /** Forgets this activity's settings; call from onDestroy. */
    public void destroy() {
        synchronized (INSTANCES) {
            INSTANCES.remove(activity);
        }
    }
}
