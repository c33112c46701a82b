// Stand-in for XPopup (com.lxj.xpopup): written from this app's calls; not the library's code.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/** Loads the images shown by ImageViewerPopupView. */
public interface XPopupImageLoader {
    /** Loads {@code uri} (a url String, File, Uri, resource id, ...) into {@code imageView}. */
    void loadImage(int position, Object uri, ImageView imageView);

    /** Downloads {@code uri} to a local file (blocking); null when that fails. */
    File getImageFile(Context context, Object uri);
}
