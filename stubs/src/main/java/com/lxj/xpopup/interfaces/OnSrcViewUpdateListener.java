// Stand-in for XPopup (com.lxj.xpopup): written from this app's calls; not the library's code.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Called when the image viewer moves to another page, so the caller can point the viewer at the
 * thumbnail of that page with {@link ImageViewerPopupView#updateSrcView}.
 */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
