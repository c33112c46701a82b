/*
 * Wraps one inflated receipt-input layout and exposes its 33 required child views as final fields:
 * edit fields, a spinner, an image, text views and plain views. Both inflate overloads inflate
 * layout_receipt_inputs, optionally add it to a parent and pass the result to bind. bind looks up
 * every id in a fixed sequence inside a labeled block. The first missing id breaks out of the
 * block and becomes a NullPointerException naming that id, and only when all lookups succeed is
 * the private constructor called, so no instance holds a null view. getRoot returns the
 * ConstraintLayout root for placing on a screen.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.widget.FocusToEndEditText;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public final class LayoutReceiptInputsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBoxPiece;

  /**
   * The seven FocusToEndEditText fields need that widget class, or a subclass, under their ids;
   * bind throws ClassCastException otherwise.
   */
  @NonNull
  public final FocusToEndEditText etBoxPiece;

  @NonNull
  public final FocusToEndEditText etHeight;

  @NonNull
  public final FocusToEndEditText etLength;

  @NonNull
  public final FocusToEndEditText etReceiptBox;

  @NonNull
  public final FocusToEndEditText etRemaining;

  @NonNull
  public final FocusToEndEditText etWeight;

  @NonNull
  public final FocusToEndEditText etWidth;

  @NonNull
  public final ImageView ivReceiptTips;

  @NonNull
  public final View lineBox1;

  @NonNull
  public final View lineBox2;

  @NonNull
  public final View lineBox3;

  @NonNull
  public final View lineBox4;

  @NonNull
  public final View lineBox5;

  @NonNull
  public final View lineBox6;

  @NonNull
  public final BetterSpinner spinnerBoxRule;

  @NonNull
  public final TextView tvBoxPieceLabel;

  @NonNull
  public final TextView tvBoxReset;

  @NonNull
  public final TextView tvBoxUnit;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvReceiptBoxLabel;

  @NonNull
  public final TextView tvReceiptDoneTitle;

  @NonNull
  public final TextView tvReceiptDoneValue;

  @NonNull
  public final TextView tvReceiptSubTitle;

  @NonNull
  public final TextView tvReceiptSubValue;

  @NonNull
  public final TextView tvReceiptTitle;

  @NonNull
  public final TextView tvReceiptValue;

  @NonNull
  public final TextView tvRemainingLabel;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvSpecTitle;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Private so that instances come only from bind, after every view has been found; the arguments
   * follow the field order.
   */
  private LayoutReceiptInputsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBoxPiece,
      @NonNull FocusToEndEditText etBoxPiece, @NonNull FocusToEndEditText etHeight,
      @NonNull FocusToEndEditText etLength, @NonNull FocusToEndEditText etReceiptBox,
      @NonNull FocusToEndEditText etRemaining, @NonNull FocusToEndEditText etWeight,
      @NonNull FocusToEndEditText etWidth, @NonNull ImageView ivReceiptTips,
      @NonNull View lineBox1, @NonNull View lineBox2, @NonNull View lineBox3, @NonNull View lineBox4,
      @NonNull View lineBox5, @NonNull View lineBox6, @NonNull BetterSpinner spinnerBoxRule,
      @NonNull TextView tvBoxPieceLabel, @NonNull TextView tvBoxReset, @NonNull TextView tvBoxUnit,
      @NonNull TextView tvMultiply, @NonNull TextView tvPlus, @NonNull TextView tvReceiptBoxLabel,
      @NonNull TextView tvReceiptDoneTitle, @NonNull TextView tvReceiptDoneValue,
      @NonNull TextView tvReceiptSubTitle, @NonNull TextView tvReceiptSubValue,
      @NonNull TextView tvReceiptTitle, @NonNull TextView tvReceiptValue,
      @NonNull TextView tvRemainingLabel, @NonNull TextView tvSizeTitle,
      @NonNull TextView tvSpecTitle, @NonNull TextView tvWeightTitle, @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.bgBoxPiece = bgBoxPiece;
    this.etBoxPiece = etBoxPiece;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etReceiptBox = etReceiptBox;
    this.etRemaining = etRemaining;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
    this.ivReceiptTips = ivReceiptTips;
    this.lineBox1 = lineBox1;
    this.lineBox2 = lineBox2;
    this.lineBox3 = lineBox3;
    this.lineBox4 = lineBox4;
    this.lineBox5 = lineBox5;
    this.lineBox6 = lineBox6;
    this.spinnerBoxRule = spinnerBoxRule;
    this.tvBoxPieceLabel = tvBoxPieceLabel;
    this.tvBoxReset = tvBoxReset;
    this.tvBoxUnit = tvBoxUnit;
    this.tvMultiply = tvMultiply;
    this.tvPlus = tvPlus;
    this.tvReceiptBoxLabel = tvReceiptBoxLabel;
    this.tvReceiptDoneTitle = tvReceiptDoneTitle;
    this.tvReceiptDoneValue = tvReceiptDoneValue;
    this.tvReceiptSubTitle = tvReceiptSubTitle;
    this.tvReceiptSubValue = tvReceiptSubValue;
    this.tvReceiptTitle = tvReceiptTitle;
    this.tvReceiptValue = tvReceiptValue;
    this.tvRemainingLabel = tvRemainingLabel;
    this.tvSizeTitle = tvSizeTitle;
    this.tvSpecTitle = tvSpecTitle;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptInputsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with a false attach flag inflates the root without parent layout params and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the root, not the parent, is returned, while the
    // parent still supplies layout params; attaching is done separately below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_receipt_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptInputsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.bg_box_piece;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // rather than throwing when the id is absent.
      View bgBoxPiece = ViewBindings.findChildViewById(rootView, id);
      if (bgBoxPiece == null) {
        // Ids are tried in this fixed order and the first absent one wins: with bg_box_piece
        // present but et_box_piece and et_height both absent, id holds R.id.et_box_piece at the
        // break.
        break missingId;
      }

      id = R.id.et_box_piece;
      // The target type comes from this local variable, so a view of another class under
      // et_box_piece throws ClassCastException here instead of breaking out.
      FocusToEndEditText etBoxPiece = ViewBindings.findChildViewById(rootView, id);
      if (etBoxPiece == null) {
        break missingId;
      }

      id = R.id.et_height;
      FocusToEndEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_length;
      FocusToEndEditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.et_receipt_box;
      FocusToEndEditText etReceiptBox = ViewBindings.findChildViewById(rootView, id);
      if (etReceiptBox == null) {
        break missingId;
      }

      id = R.id.et_remaining;
      FocusToEndEditText etRemaining = ViewBindings.findChildViewById(rootView, id);
      if (etRemaining == null) {
        break missingId;
      }

      id = R.id.et_weight;
      FocusToEndEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      FocusToEndEditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.iv_receipt_tips;
      ImageView ivReceiptTips = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptTips == null) {
        break missingId;
      }

      id = R.id.line_box1;
      // The six line_box lookups only check presence, since any view matches the View type.
      View lineBox1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBox1 == null) {
        break missingId;
      }

      id = R.id.line_box2;
      View lineBox2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBox2 == null) {
        break missingId;
      }

      id = R.id.line_box3;
      View lineBox3 = ViewBindings.findChildViewById(rootView, id);
      if (lineBox3 == null) {
        break missingId;
      }

      id = R.id.line_box4;
      View lineBox4 = ViewBindings.findChildViewById(rootView, id);
      if (lineBox4 == null) {
        break missingId;
      }

      id = R.id.line_box5;
      View lineBox5 = ViewBindings.findChildViewById(rootView, id);
      if (lineBox5 == null) {
        break missingId;
      }

      id = R.id.line_box6;
      View lineBox6 = ViewBindings.findChildViewById(rootView, id);
      if (lineBox6 == null) {
        break missingId;
      }

      id = R.id.spinner_box_rule;
      // BetterSpinner comes from an external package, so the layout must declare that class, or a
      // subclass, under spinner_box_rule.
      BetterSpinner spinnerBoxRule = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBoxRule == null) {
        break missingId;
      }

      id = R.id.tv_box_piece_label;
      // Seventeen TextView lookups follow; a TextView subclass such as EditText also satisfies
      // them.
      TextView tvBoxPieceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPieceLabel == null) {
        break missingId;
      }

      id = R.id.tv_box_reset;
      TextView tvBoxReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxReset == null) {
        break missingId;
      }

      id = R.id.tv_box_unit;
      TextView tvBoxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxUnit == null) {
        break missingId;
      }

      id = R.id.tv_multiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_receipt_box_label;
      TextView tvReceiptBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptBoxLabel == null) {
        break missingId;
      }

      id = R.id.tv_receipt_done_title;
      TextView tvReceiptDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_done_value;
      TextView tvReceiptDoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDoneValue == null) {
        break missingId;
      }

      id = R.id.tv_receipt_sub_title;
      TextView tvReceiptSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_sub_value;
      TextView tvReceiptSubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptSubValue == null) {
        break missingId;
      }

      id = R.id.tv_receipt_title;
      TextView tvReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_value;
      TextView tvReceiptValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptValue == null) {
        break missingId;
      }

      id = R.id.tv_remaining_label;
      TextView tvRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingLabel == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      // tv_weight_unit is the last lookup; passing it means all 33 views were found.
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout; it runs only after the
      // 33 lookups succeed, so a wrong root class surfaces as ClassCastException, not as a missing
      // id.
      return new LayoutReceiptInputsBinding((ConstraintLayout) rootView, bgBoxPiece, etBoxPiece,
          etHeight, etLength, etReceiptBox, etRemaining, etWeight, etWidth, ivReceiptTips, lineBox1,
          lineBox2, lineBox3, lineBox4, lineBox5, lineBox6, spinnerBoxRule, tvBoxPieceLabel,
          tvBoxReset, tvBoxUnit, tvMultiply, tvPlus, tvReceiptBoxLabel, tvReceiptDoneTitle,
          tvReceiptDoneValue, tvReceiptSubTitle, tvReceiptSubValue, tvReceiptTitle, tvReceiptValue,
          tvRemainingLabel, tvSizeTitle, tvSpecTitle, tvWeightTitle, tvWeightUnit);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName turns
    // it into a package:type/entry string ending in a form such as id/et_height.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned, so callers of inflate or bind get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
