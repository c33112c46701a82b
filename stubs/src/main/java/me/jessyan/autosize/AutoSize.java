// Stand-in for AndroidAutoSize (me.jessyan.autosize): written from this app's calls; not the library's code.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by density: the screen width is made to measure
 * {@code design_width_in_dp} dp, the width the layouts were designed for. That width is read
 * from the application's manifest meta-data {@code design_width_in_dp} (an integer); when it is
 * absent, the density is left as the system set it.
 */
public final class AutoSize {
    private static final String META_DESIGN_WIDTH = "design_width_in_dp";
    private static volatile int designWidthInDp = -1; // -1 = not read yet, 0 = none

    private AutoSize() {
    }

    /** Applies the design-width density to {@code activity} and the application; null is ignored. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        if (activity == null) return;
        int designWidth = designWidth(activity);
        if (designWidth <= 0) return;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenWidth = Math.min(system.widthPixels, system.heightPixels);
        if (activity.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = Math.max(system.widthPixels, system.heightPixels);
        }
        float density = screenWidth / (float) designWidth;
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        apply(activity.getResources().getDisplayMetrics(), density, fontScale);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, fontScale);
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }

    private static int designWidth(Activity activity) {
        if (designWidthInDp < 0) {
            int value = 0;
            try {
                ApplicationInfo info = activity.getPackageManager()
                        .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null) value = meta.getInt(META_DESIGN_WIDTH, 0);
            } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            }
            designWidthInDp = value;
        }
        return designWidthInDp;
    }
}
