// Stand-in for YcCardView (com.zyp.cardview): written from this app's calls; not the library's code.
package com.zyp.cardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card: a FrameLayout with rounded corners and a shadow (androidx CardView, so the
 * {@code cardCornerRadius}, {@code cardBackgroundColor}, {@code cardElevation} attributes apply).
 */
public class YcCardView extends CardView {
    public YcCardView(Context context) {
        super(context);
    }

    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YcCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
