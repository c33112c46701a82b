/*
 * Fills ItemProductBoxListBinding by mapping item_product_box_list's views into an array indexed
 * by the static id table. The private constructor casts each slot to the matching field type. Its
 * id table repeats the first fourteen entries of item_product's table with the same slots, and has
 * no layout_total, tv_unlockCount, tv_lockCount, tv_total or iv_edit2. The only state is one dirty
 * flag, set by invalidateAll, cleared by executeBindings and read by hasPendingBindings, each
 * under the instance lock.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemProductBoxListBindingImpl extends ItemProductBoxListBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps a view id to its array slot. Slot 0 is kept for the root, so the ids here use 1 to 14.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_product, 1);
		sViewsWithIds.put(R.id.tv_productName, 2);
		sViewsWithIds.put(R.id.iv_product, 3);
		sViewsWithIds.put(R.id.desc_skuName, 4);
		sViewsWithIds.put(R.id.desc_fnskuName, 5);
		sViewsWithIds.put(R.id.desc_shopName, 6);
		sViewsWithIds.put(R.id.desc_preCount, 7);
		sViewsWithIds.put(R.id.desc_waitCount, 8);
		sViewsWithIds.put(R.id.desc_transitCount, 9);
		sViewsWithIds.put(R.id.tv_wh_position, 10);
		sViewsWithIds.put(R.id.tv_no_lock, 11);
		sViewsWithIds.put(R.id.tv_totalDesc, 12);
		sViewsWithIds.put(R.id.tv_wms_ivnt, 13);
		sViewsWithIds.put(R.id.iv_edit1, 14);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ItemProductBoxListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 15 is the array size: the root in slot 0 plus fourteen table slots. A new id needs a
		// slot below this count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	private ItemProductBoxListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are cast in the superclass parameter order. For example, slot 5 (desc_fnskuName)
		// comes first as descFnskuName, and slot 14 (iv_edit1) becomes ivEdit1. The 0 means no
		// local fields are observed.
		super(bindingComponent, root, 0
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[5]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[7]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[6]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[4]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[9]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[8]
			, (android.widget.ImageView) bindings[14]
			, (android.widget.ImageView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[13]
			);
		// Slot 0 is the root view. If the layout root is not a LinearLayout, this cast throws
		// ClassCastException.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the flag and requests a rebind, so hasPendingBindings is true until executeBindings
		// runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Any nonzero value means pending.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Clearing the flag is the whole rebind, since no view is written.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = -1L;
}
