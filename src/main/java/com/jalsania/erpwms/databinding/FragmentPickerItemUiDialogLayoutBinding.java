/*
 * Binds the picker dialog layout, whose root is a MaxMinLinerLayout, to typed references to its
 * back frame, back icon, list, refresh layout and title. The inflate overloads inflate the layout
 * and pass the root to bind, which finds each required child by id and stops at the first one that
 * is absent. No data is bound here; the class only holds views for the code that uses the dialog.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.MaxMinLinerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPickerItemUiDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final MaxMinLinerLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TextView tvTitle;

  private FragmentPickerItemUiDialogLayoutBinding(@NonNull MaxMinLinerLayout rootView,
      @NonNull FrameLayout flBack, @NonNull ImageView ivBack, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.smRefresh = smRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxMinLinerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerItemUiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root is returned unattached and its layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerItemUiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the root below, so that bind receives
    // the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_picker_item_ui_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerItemUiDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing id; the
    // lookups run in a fixed order, fl_back first and tv_title last.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smRefresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPickerItemUiDialogLayoutBinding((MaxMinLinerLayout) rootView, flBack,
          ivBack, rvList, smRefresh, tvTitle);
    }
    // Turns the missing id into its resource name for the message, for example the name of
    // tv_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
