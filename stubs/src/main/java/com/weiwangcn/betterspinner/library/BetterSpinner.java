// Stand-in for BetterSpinner (com.weiwangcn.betterspinner.library): written from this app's calls; not the library's code.
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A drop-down chooser on an AutoCompleteTextView: the text cannot be typed, a tap opens (or
 * closes) the list of all the adapter's items, and picking one puts it into the text (the
 * AutoCompleteTextView behaviour), then the item click listener runs.
 */
public class BetterSpinner extends AppCompatAutoCompleteTextView {
    private static final long CLOSE_DEBOUNCE_MS = 200;
    private long lastDismissed;

    public BetterSpinner(Context context) {
        super(context);
        init();
    }

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BetterSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_NULL);
        setCursorVisible(false);
        setThreshold(0);
        setOnDismissListener(() -> lastDismissed = System.currentTimeMillis());
    }

    /** The whole list is offered whatever the text is. */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getAdapter() != null && getWindowVisibility() == VISIBLE && !isPopupShowing()) {
            openList();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isPopupShowing()) {
                dismissDropDown();
            } else if (System.currentTimeMillis() - lastDismissed > CLOSE_DEBOUNCE_MS) {
                // a tap that just closed the list (outside touch) must not reopen it
                requestFocus();
                openList();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void openList() {
        if (getAdapter() == null) return;
        performFiltering("", 0);
        showDropDown();
    }
}
