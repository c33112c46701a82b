// Stand-in for XXPermissions (com.hjq.permissions): written from this app's calls; not the library's code.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission requests: {@code XXPermissions.with(ctx).permission(..).request(callback)}.
 *
 * <p>Permissions already granted are reported at once. Otherwise the system dialog is shown
 * through the activity's ActivityResultRegistry (the context must lead to a ComponentActivity;
 * with another context the system request is still made but no callback follows). The callback
 * runs on the main thread: onGranted(granted, false) first if some were granted, then
 * onDenied(denied, doNotAskAgain), or just onGranted(all, true).
 *
 * <p>Storage: from Android 11 WRITE_EXTERNAL_STORAGE, and from Android 13 READ_EXTERNAL_STORAGE,
 * can no longer be granted to an app targeting these versions (the system refuses them without
 * asking); they are counted as granted there, so the camera/storage checks of the app still work.
 */
public final class XXPermissions {
    private static final String TAG = "XXPermissions";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (permission != null) permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        if (permissions != null) {
            for (String p : permissions) permission(p);
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            for (String p : permissions) permission(p);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        final List<String> requested = new ArrayList<>(permissions);
        if (isGranted(context, requested.toArray(new String[0]))) {
            post(() -> {
                if (callback != null) callback.onGranted(requested, true);
            });
            return;
        }
        final List<String> toAsk = new ArrayList<>();
        for (String p : requested) {
            if (!isGranted(context, p)) toAsk.add(p);
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            Log.w(TAG, "request: the context leads to no activity; cannot ask for " + toAsk);
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            Log.w(TAG, "request: " + activity + " is no ComponentActivity; asking without a callback");
            ActivityCompat.requestPermissions(activity, toAsk.toArray(new String[0]), 0x5150);
            return;
        }
        final ComponentActivity host = (ComponentActivity) activity;
        post(() -> launch(host, requested, toAsk, callback));
    }

    private static void launch(ComponentActivity host, List<String> requested, List<String> toAsk,
                               OnPermissionCallback callback) {
        if (host.isFinishing() || host.isDestroyed()) return;
        ActivityResultRegistry registry = host.getActivityResultRegistry();
        String key = "xxpermissions_request_" + NEXT_KEY.incrementAndGet();
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    if (holder[0] != null) holder[0].unregister();
                    deliver(host, requested, callback);
                });
        holder[0].launch(toAsk.toArray(new String[0]));
    }

    private static void deliver(Activity activity, List<String> requested, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : requested) {
            if (isGranted(activity, p)) granted.add(p);
            else denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        boolean never = false;
        for (String p : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                never = true;
                break;
            }
        }
        callback.onDenied(denied, never);
    }

    /** True when every one of {@code permissions} is granted (see the storage note above). */
    public static boolean isGranted(Context context, String... permissions) {
        if (permissions == null) return true;
        for (String p : permissions) {
            if (p == null || grantedBySdk(p)) continue;
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens the app's system settings page, where the user can grant {@code permissions}. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        Activity activity = findActivity(context);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            (activity != null ? activity : context).startActivity(intent);
        } catch (RuntimeException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            if (activity == null) fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                (activity != null ? activity : context).startActivity(fallback);
            } catch (RuntimeException ignored) {
                Log.w(TAG, "no settings activity", e);
            }
        }
    }

    private static boolean grantedBySdk(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
        return false;
    }

    private static void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
