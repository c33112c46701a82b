// Stand-in for XPopup (com.lxj.xpopup): written from this app's calls; not the library's code.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A popup whose content ({@link #getImplLayoutId()}) sits at the bottom of the window, full
 * width, at most {@code maxHeight} high.
 */
public class BottomPopupView extends BasePopupView {
    private final PopupContainer bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = new PopupContainer(context);
    }

    @Override
    protected void initPopupContent() {
        PopupInfo info = info();
        bottomPopupContainer.maxWidth = info.maxWidth;
        bottomPopupContainer.maxHeight = info.maxHeight;
        // There is no drag handling here, so the content cannot be swiped down to close, unlike
        // XPopup's bottom popup, which allows that by default.
        addView(bottomPopupContainer, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        int id = getImplLayoutId();
        if (id != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(id, bottomPopupContainer, false);
            bottomPopupContainer.addView(impl);
        }
    }

    @Override
    public View getPopupImplView() {
        return bottomPopupContainer.getChildCount() > 0 ? bottomPopupContainer.getChildAt(0) : null;
    }
}
