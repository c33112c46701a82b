/*
 * Declares handles to the nine views of the LabInputClearView content: label row, editable box
 * with clear and fill buttons, and read-only body. All inflate and bind overloads delegate to
 * ViewDataBinding with the item_clear_input_view_layout id. ViewDataBinding builds the concrete
 * subclass, which fills these fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Because the fields are public and final,
 * the owning view reads them directly after one inflate and never looks the views up again.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

/**
 * Content of LabInputClearView: label row, editable box with clear and fill buttons, and the read-
 * only body.
 */
public abstract class ItemClearInputViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRightBody;

  @NonNull
  public final TextView tvRightLabel;

  /**
   * Parameters follow field names alphabetically, which the subclass must match when it passes
   * slots; a swap of two TextViews would compile and silently mislabel them.
   */
  protected ItemClearInputViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, EditText etText, FrameLayout flClear,
      LinearLayout ll, TextView tvBody, TextView tvFill, TextView tvLabel, TextView tvRightBody,
      TextView tvRightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.etText = etText;
    this.flClear = flClear;
    this.ll = ll;
    this.tvBody = tvBody;
    this.tvFill = tvFill;
    this.tvLabel = tvLabel;
    this.tvRightBody = tvRightBody;
    this.tvRightLabel = tvRightLabel;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the content is added to it
   * during inflation.
   */
  @NonNull
  public static ItemClearInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClearInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked generic cast relies on the layout id mapping to this class.
    return ViewDataBinding.<ItemClearInputViewLayoutBinding>inflateInternal(inflater, R.layout.item_clear_input_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClearInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the content with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClearInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns detached content that the caller must add to a container itself.
    return ViewDataBinding.<ItemClearInputViewLayoutBinding>inflateInternal(inflater, R.layout.item_clear_input_view_layout, null, false, component);
  }

  /**
   * Wraps an already inflated copy of the layout.
   */
  public static ItemClearInputViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClearInputViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_clear_input_view_layout for this cast to hold.
    return (ItemClearInputViewLayoutBinding)bind(component, view, R.layout.item_clear_input_view_layout);
  }
}
