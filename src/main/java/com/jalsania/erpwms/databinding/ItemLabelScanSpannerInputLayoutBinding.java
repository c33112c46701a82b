/*
 * Declares the scan-with-spinner input's views as public final fields, which the subclass's
 * constructor fills once, and the static factories for item_label_scan_spanner_input_layout. It
 * matches the select variant with one more field, viewDiv, typed as a plain View. The inflate
 * overloads end in inflateInternal and the bind overloads in the ViewDataBinding lookup by that
 * layout id. DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Content of LabelBarcodeSpannerScanView; clBg is the layout root.
 */
public abstract class ItemLabelScanSpannerInputLayoutBinding extends ViewDataBinding {
  /**
   * This is the same view as getRoot(): the subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final FrameLayout flScanView;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed as View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewDiv;

  /**
   * _localFieldCount sizes the base's set of watched observable fields; the subclass passes 0.
   */
  protected ItemLabelScanSpannerInputLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, EditText etText, FrameLayout flClear,
      FrameLayout flScanView, ImageView ivList, TextView tvLabel, View viewDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.etText = etText;
    this.flClear = flClear;
    this.flScanView = flScanView;
    this.ivList = ivList;
    this.tvLabel = tvLabel;
    this.viewDiv = viewDiv;
  }

  @NonNull
  public static ItemLabelScanSpannerInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelScanSpannerInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelScanSpannerInputLayoutBinding>inflateInternal(inflater, R.layout.item_label_scan_spanner_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelScanSpannerInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelScanSpannerInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and its root's layout_ attributes are ignored.
    return ViewDataBinding.<ItemLabelScanSpannerInputLayoutBinding>inflateInternal(inflater, R.layout.item_label_scan_spanner_input_layout, null, false, component);
  }

  public static ItemLabelScanSpannerInputLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelScanSpannerInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_label_scan_spanner_input_layout for this cast to hold.
    return (ItemLabelScanSpannerInputLayoutBinding)bind(component, view, R.layout.item_label_scan_spanner_input_layout);
  }
}
