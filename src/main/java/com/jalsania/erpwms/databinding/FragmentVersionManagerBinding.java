/*
 * Binds the fragment_version_manager layout by direct id lookups, without data binding: inflate
 * creates the view tree and bind finds the progress bar and five TextViews under the root. bind
 * either returns a binding holding all six views or throws naming the first id it could not find,
 * so callers never get a partly filled binding.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.core.widegt.CustomHorizontalProgressBar;
import com.jalsania.erpwms.R;

public final class FragmentVersionManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotUpdate;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private FragmentVersionManagerBinding(@NonNull FrameLayout rootView,
      @NonNull CustomHorizontalProgressBar progressBar, @NonNull TextView tvContent,
      @NonNull TextView tvNotUpdate, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvNotUpdate = tvNotUpdate;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind always receives the layout root
    // itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_version_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionManagerBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so on failure the message names that view.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below; lookups run in
    // field order, so only the first missing view is reported.
    missingId: {
      id = R.id.progressBar;
      CustomHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNotUpdate;
      TextView tvNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUpdate == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentVersionManagerBinding((FrameLayout) rootView, progressBar, tvContent,
          tvNotUpdate, tvProgress, tvTitle, tvUpdate);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
