/*
 * Wraps the item_grid_image_custom layout, rooted in a SquareRelativeLayout, in a typed holder for
 * its five children: a check area, two ImageViews and two MediumBoldTextView labels. Both inflate
 * overloads end in bind, which resolves the children in a fixed order and throws on the first one
 * missing, so every public field is non-null once an instance exists.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.erpwms.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class ItemGridImageCustomBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the concrete
     * SquareRelativeLayout type rather than plain View.
     */
    private final SquareRelativeLayout rootView;

    @NonNull
    public final View btnCheck;

    @NonNull
    public final ImageView ivEditor;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final MediumBoldTextView tvCheck;

    @NonNull
    public final MediumBoldTextView tvMediaTag;

    private ItemGridImageCustomBinding(SquareRelativeLayout rootView, View btnCheck,
                                       ImageView ivEditor, ImageView ivPicture, MediumBoldTextView tvCheck,
                                       MediumBoldTextView tvMediaTag) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.ivEditor = ivEditor;
        this.ivPicture = ivPicture;
        this.tvCheck = tvCheck;
        this.tvMediaTag = tvMediaTag;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridImageCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridImageCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and the parent only provides layout params; the
        // optional attach follows as a separate step.
        View root = inflater.inflate(R.layout.item_grid_image_custom, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here, before any binding is
            // made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridImageCustomBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it names the child that failed. For
        // example, if ivPicture is absent, id holds R.id.ivPicture; btnCheck and ivEditor were
        // already found, and tvCheck and tv_media_tag are never looked up.
        missingId: {
            id = R.id.btnCheck;
            View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.ivEditor;
            ImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
            if (ivEditor == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            MediumBoldTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_media_tag;
            MediumBoldTextView tvMediaTag = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaTag == null) {
                break missingId;
            }

            // The cast assumes the view given to bind is this layout's root; any other root type
            // throws ClassCastException here.
            return new ItemGridImageCustomBinding((SquareRelativeLayout) rootView, btnCheck, ivEditor,
                    ivPicture, tvCheck, tvMediaTag);
        }
        // getResourceName gives the readable resource name of the missing id, so the message names
        // the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
