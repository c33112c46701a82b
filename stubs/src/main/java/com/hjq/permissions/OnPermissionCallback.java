// Stand-in for XXPermissions (com.hjq.permissions): written from this app's calls; not the library's code.
package com.hjq.permissions;

import java.util.List;

/** Result of {@link XXPermissions#request}. */
public interface OnPermissionCallback {
    /**
     * Called with the permissions that are granted; {@code allGranted} is true when that is every
     * requested permission (then onDenied is not called).
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that were refused; {@code doNotAskAgain} is true when at least
     * one of them is refused for good (the system will not ask again: only the app's settings
     * page can grant it, see {@link XXPermissions#startPermissionActivity}).
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
