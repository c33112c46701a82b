// Stand-in for XXPermissions (com.hjq.permissions): written from this app's calls; not the library's code.
package com.hjq.permissions;

import android.Manifest;

/** Permission names (the Manifest ones) and groups. */
public final class Permission {
    private Permission() {
    }

    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static final class Group {
        private Group() {
        }

        public static final String[] STORAGE = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }
}
