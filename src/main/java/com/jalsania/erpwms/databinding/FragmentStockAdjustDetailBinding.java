/*
 * Gives typed access to the fragment_stock_adjust_detail layout. Each view with an id is exposed
 * as a final field, alongside two bindable variables: a StockAdjustDetailViewModel and the
 * fragment's ProxyClick handler. Inflating and binding go through the same overload chain as other
 * bindings, ending in ViewDataBinding.inflateInternal or bind with this layout id. The variable
 * setters are abstract, so a subclass must store the values and drive rebinding, while the getters
 * read the protected fields directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustDetailFragment;
import com.jalsania.erpwms.ui.widget.ClearEditText;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView;
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView;
import com.jalsania.erpwms.ui.widget.MyToolbar;
import com.jalsania.erpwms.ui.widget.StateView;
import com.jalsania.erpwms.viewmodel.state.StockAdjustDetailViewModel;

@SuppressWarnings("unused")
public abstract class FragmentStockAdjustDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConfirmButton btnConfirm;
    @NonNull
    public final ConstraintLayout cHead1;
    @NonNull
    public final LinearLayout cl1;
    @NonNull
    public final ConstraintLayout clProduct;
    @NonNull
    public final ClearEditText clearText;
    @NonNull
    public final StateView headState1;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LabelBarcodeScanView labelProductNo;
    @NonNull
    public final LabelBarcodeSelectScanView labelWh;
    @NonNull
    public final View line;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView t4;
    @NonNull
    public final TextView t5;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvFnsku;
    @NonNull
    public final EllipsizeClickTextView tvProductName;
    @NonNull
    public final TextView tvProductType;
    @NonNull
    public final TextView tvSku;
    @NonNull
    public final TextView tvStore;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotal2;
    /**
     * Holds whatever view model the subclass's setVm stored; it stays null until then.
     */
    @Bindable
    protected StockAdjustDetailViewModel mVm;
    @Bindable
    protected StockAdjustDetailFragment.ProxyClick mClick;

    /**
     * The parameters follow field-name order, and the subclass must pass views in exactly this
     * order. Many of them share the TextView type, so a swapped argument still compiles but wires
     * the wrong view to the field.
     */
    protected FragmentStockAdjustDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConfirmButton btnConfirm, ConstraintLayout cHead1,
            LinearLayout cl1, ConstraintLayout clProduct, ClearEditText clearText,
            StateView headState1, ImageView ivPic, LabelBarcodeScanView labelProductNo,
            LabelBarcodeSelectScanView labelWh, View line, TextView t2, TextView t3, TextView t4,
            TextView t5, MyToolbar toolbar, TextView tv1, TextView tv2, TextView tv3,
            TextView tvFnsku, EllipsizeClickTextView tvProductName, TextView tvProductType,
            TextView tvSku, TextView tvStore, TextView tvTitle1, TextView tvTotal,
            TextView tvTotal2) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cHead1 = cHead1;
        this.cl1 = cl1;
        this.clProduct = clProduct;
        this.clearText = clearText;
        this.headState1 = headState1;
        this.ivPic = ivPic;
        this.labelProductNo = labelProductNo;
        this.labelWh = labelWh;
        this.line = line;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvFnsku = tvFnsku;
        this.tvProductName = tvProductName;
        this.tvProductType = tvProductType;
        this.tvSku = tvSku;
        this.tvStore = tvStore;
        this.tvTitle1 = tvTitle1;
        this.tvTotal = tvTotal;
        this.tvTotal2 = tvTotal2;
    }

    /**
     * Abstract, so the implementation decides how to store the value and when to request a rebind;
     * null is accepted.
     */
    public abstract void setVm(@Nullable StockAdjustDetailViewModel vm);

    /**
     * Returns the field as stored, with no copy and no rebind.
     */
    @Nullable
    public StockAdjustDetailViewModel getVm() {
        return mVm;
    }

    /**
     * Same contract as setVm; a null click is accepted, and getClick then returns null.
     */
    public abstract void setClick(@Nullable StockAdjustDetailFragment.ProxyClick click);

    @Nullable
    public StockAdjustDetailFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentStockAdjustDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStockAdjustDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Uses the layout id fragment_stock_adjust_detail, so the result is only valid for views
        // built from that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stock_adjust_detail, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentStockAdjustDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStockAdjustDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached from any parent; the caller attaches the root (for example, by
        // returning it from a fragment) later.
        return ViewDataBinding.<FragmentStockAdjustDetailBinding>inflateInternal(inflater, R.layout.fragment_stock_adjust_detail, null, false, component);
    }

    public static FragmentStockAdjustDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStockAdjustDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the runtime mapped the view's layout to this binding type; the same
        // layout id is used as in inflate.
        return (FragmentStockAdjustDetailBinding)bind(component, view, R.layout.fragment_stock_adjust_detail);
    }
}
