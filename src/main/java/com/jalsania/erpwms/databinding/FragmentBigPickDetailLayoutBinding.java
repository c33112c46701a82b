/*
 * Declares the abstract binding for the big-pick detail layout. It exposes the layout's views as
 * public final fields that the constructor fills once. It also holds two variables, a
 * BigPickDetailViewModel and a BigPickingDetailFragment.ProxyClick, which the implementing class
 * stores through setViewmodel and setClick. Static inflate and bind factories create the binding
 * from R.layout.fragment_big_pick_detail_layout. Callers then reach views such as etNum,
 * btnConfirm or tvOrderProgress directly through these fields instead of looking them up by id,
 * and they change data through the two setters.
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingDetailFragment;
import com.jalsania.erpwms.ui.widget.ClearEditText;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.DescTextView;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.viewmodel.state.BigPickDetailViewModel;

public abstract class FragmentBigPickDetailLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, so each view must be passed to the
   * constructor and stays the same object for the binding's whole lifetime. Code holding the
   * binding and the view tree share those same view instances.
   */
  @NonNull
  public final Barrier barrierPickRowBottom;

  @NonNull
  public final ConfirmButton btnCancel;

  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final DescTextView descFnsku;

  @NonNull
  public final DescTextView descSku;

  @NonNull
  public final DescTextView descStore;

  @NonNull
  public final ClearEditText etNum;

  @NonNull
  public final ConstraintLayout footerPickBar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CardView ivPicCard;

  @NonNull
  public final ImageView ivViewProductList;

  @NonNull
  public final LabelBarcodeScanView labelProductNo;

  @NonNull
  public final LabelBarcodeScanView labelWh;

  /**
   * line1, line2 and vWhVerticalDivider are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llDescSkuCol;

  @NonNull
  public final LinearLayout llPickThreeCol;

  @NonNull
  public final LinearLayout llWhOnCard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout product;

  /**
   * t1, t3 and t4 are plain TextView fields like the other labels; nothing in this class sets
   * their content.
   */
  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvInOrder;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumFill;

  @NonNull
  public final TextView tvOrderProgress;

  @NonNull
  public final TextView tvOrderProgressBanner;

  @NonNull
  public final TextView tvProductFill;

  @NonNull
  public final EllipsizeClickTextView tvProductName;

  @NonNull
  public final TextView tvSectionCurrentPick;

  @NonNull
  public final TextView tvViewProductList;

  @NonNull
  public final TextView tvWhFill;

  @NonNull
  public final View vWhVerticalDivider;

  @NonNull
  public final ConstraintLayout wrapCurrentPickCard;

  /**
   * Stays null until setViewmodel stores a value, and getViewmodel returns whatever is stored,
   * including null.
   */
  @Bindable
  protected BigPickDetailViewModel mViewmodel;

  /**
   * Stays null until setClick stores a handler, and getClick returns that stored value unchanged.
   */
  @Bindable
  protected BigPickingDetailFragment.ProxyClick mClick;

  /**
   * Initializes the binding.
   *
   * @param _bindingComponent The binding component for dependency injection from
   *         the data binding library. This may be null.
   * @param _root The root of the view hierarchy.
   * @param _localFieldCount The number of ObservableFields held by this binding, specified by the
   *         binding layout file.
   */
  protected FragmentBigPickDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierPickRowBottom, ConfirmButton btnCancel,
      ConfirmButton btnConfirm, ConstraintLayout clBottom, DescTextView descFnsku,
      DescTextView descSku, DescTextView descStore, ClearEditText etNum,
      ConstraintLayout footerPickBar, ImageView ivPic, CardView ivPicCard,
      ImageView ivViewProductList, LabelBarcodeScanView labelProductNo, LabelBarcodeScanView labelWh,
      View line1, View line2, LinearLayout llDescSkuCol, LinearLayout llPickThreeCol,
      LinearLayout llWhOnCard, NestedScrollView nestedScrollView, ConstraintLayout product,
      TextView t1, TextView t3, TextView t4, MyToolbar toolbar, TextView tvInOrder, TextView tvNum,
      TextView tvNumFill, TextView tvOrderProgress, TextView tvOrderProgressBanner,
      TextView tvProductFill, EllipsizeClickTextView tvProductName, TextView tvSectionCurrentPick,
      TextView tvViewProductList, TextView tvWhFill, View vWhVerticalDivider,
      ConstraintLayout wrapCurrentPickCard) {
    // The observable-field count passes straight to ViewDataBinding. The views are then assigned
    // in parameter order, so a caller passing them positionally must keep that order, from
    // barrierPickRowBottom first to wrapCurrentPickCard last; swapping two views of the same type
    // would compile but leave the fields pointing at the wrong widgets.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPickRowBottom = barrierPickRowBottom;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clBottom = clBottom;
    this.descFnsku = descFnsku;
    this.descSku = descSku;
    this.descStore = descStore;
    this.etNum = etNum;
    this.footerPickBar = footerPickBar;
    this.ivPic = ivPic;
    this.ivPicCard = ivPicCard;
    this.ivViewProductList = ivViewProductList;
    this.labelProductNo = labelProductNo;
    this.labelWh = labelWh;
    this.line1 = line1;
    this.line2 = line2;
    this.llDescSkuCol = llDescSkuCol;
    this.llPickThreeCol = llPickThreeCol;
    this.llWhOnCard = llWhOnCard;
    this.nestedScrollView = nestedScrollView;
    this.product = product;
    this.t1 = t1;
    this.t3 = t3;
    this.t4 = t4;
    this.toolbar = toolbar;
    this.tvInOrder = tvInOrder;
    this.tvNum = tvNum;
    this.tvNumFill = tvNumFill;
    this.tvOrderProgress = tvOrderProgress;
    this.tvOrderProgressBanner = tvOrderProgressBanner;
    this.tvProductFill = tvProductFill;
    this.tvProductName = tvProductName;
    this.tvSectionCurrentPick = tvSectionCurrentPick;
    this.tvViewProductList = tvViewProductList;
    this.tvWhFill = tvWhFill;
    this.vWhVerticalDivider = vWhVerticalDivider;
    this.wrapCurrentPickCard = wrapCurrentPickCard;
  }

  /**
   * Abstract, so whether storing a new view model also refreshes the views is up to the
   * implementing class.
   */
  public abstract void setViewmodel(@Nullable BigPickDetailViewModel viewmodel);

  /**
   * Abstract like setViewmodel; the implementing class decides whether the new handler triggers a
   * rebind.
   */
  public abstract void setClick(@Nullable BigPickingDetailFragment.ProxyClick click);

  @Nullable
  public BigPickDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @Nullable
  public BigPickingDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBigPickDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this overload and the four-argument one reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPickDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, and the binding still
    // refers to the inflated layout's views rather than to root.
    return ViewDataBinding.<FragmentBigPickDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_big_pick_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigPickDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the three-argument overload, but inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPickDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached; the caller must
    // attach it, for example by returning it as a fragment's view.
    return ViewDataBinding.<FragmentBigPickDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_big_pick_detail_layout, null, false, component);
  }

  public static FragmentBigPickDetailLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigPickDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is built for the view, and the cast assumes that binding
    // is this type.
    return (FragmentBigPickDetailLayoutBinding)bind(component, view, R.layout.fragment_big_pick_detail_layout);
  }
}
