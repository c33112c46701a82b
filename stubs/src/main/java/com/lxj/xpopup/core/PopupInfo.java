// Stand-in for XPopup (com.lxj.xpopup): written from this app's calls; not the library's code.
package com.lxj.xpopup.core;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an {@code XPopup.Builder} collects for one popup. */
public class PopupInfo {
    /** Dismiss when the back key is pressed. */
    public boolean isDismissOnBackPressed = true;
    /** Dismiss when the user taps outside the popup's content. */
    public boolean isDismissOnTouchOutside = true;
    /** Dim the area around the content with {@link #shadowBgColor}. */
    public boolean hasShadowBg = true;
    /** Recorded only: this stand-in draws no blur, it falls back to the shadow colour. */
    public boolean hasBlurBg = false;
    public int shadowBgColor = 0x7F000000;
    /** After a dismiss the popup is torn down (onDestroy) and cannot be shown again. */
    public boolean isDestroyOnDismiss = false;
    /** Dark status-bar icons while the popup is shown. */
    public boolean isLightStatusBar = false;
    /** 0 = no limit. */
    public int maxHeight = 0;
    /** 0 = the default of the popup type. */
    public int maxWidth = 0;
    /** When it reaches DESTROYED the popup is dismissed and destroyed; null = the host activity's. */
    public Lifecycle hostLifecycle;
    public XPopupCallback xPopupCallback;
}
