// Stand-in for XPopup (com.lxj.xpopup): written from this app's calls; not the library's code.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A popup whose content ({@link #getImplLayoutId()}) sits in the middle of the window, at most
 * 85% of the window wide (or {@code maxWidth}) and at most {@code maxHeight} high.
 */
public class CenterPopupView extends BasePopupView {
    private final PopupContainer centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = new PopupContainer(context);
    }

    @Override
    protected void initPopupContent() {
        PopupInfo info = info();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        centerPopupContainer.maxWidth = info.maxWidth > 0 ? info.maxWidth : (int) (screenWidth * 0.85f);
        centerPopupContainer.maxHeight = info.maxHeight;
        addView(centerPopupContainer, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addInnerContent();
    }

    /** Inflates the content into the centred container. */
    protected void addInnerContent() {
        int id = getImplLayoutId();
        if (id != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(id, centerPopupContainer, false);
            centerPopupContainer.addView(impl);
        }
    }

    /** The centred container the content goes into. */
    ViewGroup getPopupContainer() {
        return centerPopupContainer;
    }

    @Override
    public View getPopupImplView() {
        return centerPopupContainer.getChildCount() > 0 ? centerPopupContainer.getChildAt(0) : null;
    }
}
