/*
 * Exposes the nine views of the item_label_scan_input_layout2 layout as final fields: the
 * background clBg, the label tvLabel, the EditText etText, the clear pair flClear and ivClear,
 * tvFill, line1, and the scan pair flScanView and ivScan. No bindable variable is declared, so
 * callers work with these views directly. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing one. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent().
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

public abstract class ItemLabelScanInputLayout2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final FrameLayout flScanView;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View ivScan;

  /**
   * Also typed as plain View.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvLabel;

  /**
   * The nine views are located before this runs; storing them in final fields fixes them for the
   * binding's lifetime.
   */
  protected ItemLabelScanInputLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, EditText etText, FrameLayout flClear,
      FrameLayout flScanView, ImageView ivClear, View ivScan, View line1, TextView tvFill,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.etText = etText;
    this.flClear = flClear;
    this.flScanView = flScanView;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.line1 = line1;
    this.tvFill = tvFill;
    this.tvLabel = tvLabel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static ItemLabelScanInputLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelScanInputLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelScanInputLayout2Binding>inflateInternal(inflater, R.layout.item_label_scan_input_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelScanInputLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root is unattached.
   */
  @NonNull
  @Deprecated
  public static ItemLabelScanInputLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLabelScanInputLayout2Binding>inflateInternal(inflater, R.layout.item_label_scan_input_layout2, null, false, component);
  }

  public static ItemLabelScanInputLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding for view, and the result is cast to this type.
   */
  @Deprecated
  public static ItemLabelScanInputLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLabelScanInputLayout2Binding)bind(component, view, R.layout.item_label_scan_input_layout2);
  }
}
