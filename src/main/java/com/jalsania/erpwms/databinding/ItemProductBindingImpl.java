/*
 * Fills ItemProductBinding by walking the inflated item_product tree once and placing each view
 * into an array slot chosen by the id table in the static block. The public constructor runs that
 * lookup, and the private constructor casts each slot to its field type and passes it up. The only
 * binding state is one dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it. Each of these touches the flag under the instance
 * lock.
 */
package com.jalsania.erpwms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;

public class ItemProductBindingImpl extends ItemProductBinding  {

	/**
	 * Null tells mapBindings that this layout has no included layouts to bind.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
	 * here use slots 1 to 19.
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
		sViewsWithIds.put(R.id.layout_total, 15);
		sViewsWithIds.put(R.id.tv_unlockCount, 16);
		sViewsWithIds.put(R.id.tv_lockCount, 17);
		sViewsWithIds.put(R.id.tv_total, 18);
		sViewsWithIds.put(R.id.iv_edit2, 19);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 20 is the array size: the root in slot 0 plus the nineteen table slots. Any id added to
		// the table needs a slot below this count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}
	private ItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each slot is cast in the superclass parameter order. For example, slot 5
		// (desc_fnskuName) becomes descFnskuName and slot 2 (tv_productName) becomes
		// tvProductName. The 0 means no local fields are observed, which matches onFieldChange
		// never reporting a change.
		super(bindingComponent, root, 0
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[5]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[7]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[6]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[4]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[9]
			, (com.jalsania.erpwms.ui.widget.DescTextView) bindings[8]
			, (android.widget.ImageView) bindings[14]
			, (android.widget.ImageView) bindings[19]
			, (android.widget.ImageView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.LinearLayout) bindings[15]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[13]
			);
		// Slot 0 is the root view. If the layout root is not a LinearLayout, this cast throws
		// ClassCastException.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the flag and requests a rebind, so hasPendingBindings reports true until
		// executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Any nonzero value counts as pending, and 0x1L is the only bit this binding uses.
				mDirtyFlags = 0x1L;
		}
		// The flag is set before requestRebind is called, so the rebind it triggers finds the
		// binding dirty.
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
		// Clearing the flag is the whole rebind: no view is written here, so hasPendingBindings
		// returns false afterward.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = -1L;
}
