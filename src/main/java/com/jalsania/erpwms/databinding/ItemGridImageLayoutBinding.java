/*
 * Wraps the item_grid_image_layout, rooted in a FrameLayout, in a typed holder for an image, a
 * clear icon, a loading FrameLayout and a ProgressBar. Both inflate overloads end in bind, which
 * checks each child by id and stops at the first one missing, so the fields are never null after
 * construction.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.erpwms.R;

public final class ItemGridImageLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivImage;

    /**
     * loading and progress are looked up as separate children, so both must carry their own ids in
     * the layout or bind fails.
     */
    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final ProgressBar progress;

    private ItemGridImageLayoutBinding(FrameLayout rootView, ImageView ivClear, ImageView ivImage,
                                       FrameLayout loading, ProgressBar progress) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivImage = ivImage;
        this.loading = loading;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; passing parent lets it supply layout params without adding the view
        // to it.
        View root = inflater.inflate(R.layout.item_grid_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridImageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is iv_clear, iv_image, loading, progress. If, say, loading is missing,
        // id holds R.id.loading when the block exits and progress is never searched.
        missingId: {
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Casting to FrameLayout requires bind to receive this layout's own root view.
            return new ItemGridImageLayoutBinding((FrameLayout) rootView, ivClear, ivImage, loading,
                    progress);
        }
        // The failure is an unchecked NullPointerException, so callers that inflate rows see it at
        // runtime instead of handling it at compile time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
