/*
 * Binds the pup_common_select layout, whose root is a YcCardView containing a RecyclerView used as
 * a selection list. bind treats the root itself as the card and looks up only rv_list, so rootView
 * and cardView always refer to the same object.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.erpwms.R;
import com.zyp.cardview.YcCardView;

public final class PupCommonSelectBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final YcCardView cardView;

  @NonNull
  public final RecyclerView rvList;

  private PupCommonSelectBinding(@NonNull YcCardView rootView, @NonNull YcCardView cardView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PupCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated against parent but not attached, so the card itself is returned for
    // bind; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.pup_common_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupCommonSelectBinding bind(@NonNull View rootView) {
    // The root view itself is the card view.
    YcCardView cardView = (YcCardView) rootView;

    // The cast above runs before this block, so a root of another type fails with
    // ClassCastException before rv_list is even searched.
    int id;
    missingId: {
      // rv_list is the only required child; if it is absent, the break leaves id as R.id.rv_list
      // for the error message.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding's root and once as the public
      // cardView field.
      return new PupCommonSelectBinding((YcCardView) rootView, cardView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
