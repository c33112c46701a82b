/*
 * Fills ItemProductBoxBinding by mapping item_product_box's views into an array whose slots come
 * from the static id table. The private constructor then casts each slot to the matching field
 * type. A single dirty flag is the only binding state, set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, always under the instance lock.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemProductBoxBindingImpl extends ItemProductBoxBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps a view id to its array slot. Slot 0 is kept for the root, so these ids take slots 1 to
	 * 11.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_product, 1);
		sViewsWithIds.put(R.id.sv_box_type, 2);
		sViewsWithIds.put(R.id.tv_productName, 3);
		sViewsWithIds.put(R.id.tv_box_data_list, 4);
		sViewsWithIds.put(R.id.iv_product, 5);
		sViewsWithIds.put(R.id.desc_skuName, 6);
		sViewsWithIds.put(R.id.desc_fnskuName, 7);
		sViewsWithIds.put(R.id.desc_shopName, 8);
		sViewsWithIds.put(R.id.desc_box_stock_num, 9);
		sViewsWithIds.put(R.id.desc_box_count, 10);
		sViewsWithIds.put(R.id.desc_lock_box_num, 11);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ItemProductBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 12 is the array size: the root plus the eleven table slots.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private ItemProductBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are cast in the superclass parameter order, not in table order. For example, slot
		// 10 (desc_box_count) goes first as descBoxCount, and slot 2 (sv_box_type) becomes
		// svBoxType. The 0 means no local fields are observed.
		super(bindingComponent, root, 0
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[10]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[9]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[7]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[11]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[8]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[6]
			, (android.widget.ImageView) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (com.jalsania.erpwms.ui.widget.StateView) bindings[2]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			);
		// Slot 0 is the root view. If the layout root is not a LinearLayout, this cast throws
		// ClassCastException.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and requests a rebind, so it reports pending until
		// executeBindings runs.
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
		// Clearing the flag is the whole rebind, since no view is written here.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = -1L;
}
