/*
 * Gives typed access to the activity_take_picture layout's views, all under a private
 * RelativeLayout root. These include two image views, an edit view, a recycler list, a bottom bar,
 * a container layout and several text labels. Every factory ends in the constructor, which asks
 * mapBindings for a 13-slot array and casts each slot to its field. No variables or expressions
 * exist, so the dirty word is the only state. It starts at -1; invalidateAll sets it to 1 and
 * schedules executeBindings, which resets it to 0, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elriren.a1986.binary.mvvm.ui.widget.water.EditWaterView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterBottom;
import com.elriren.ti.R;

public class TakePictureBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Twelve ids are mapped to slots 1 to 12 in put order; slot 0 holds the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ImageView backButton;
	@NonNull
	public final WaterBottom bottomView;
	@NonNull
	public final EditWaterView editWaterView;
	@NonNull
	public final ImageView huishouView;
	@NonNull
	public final LinearLayout layout;
	@NonNull
	public final TextView myText;
	@NonNull
	public final RecyclerView rvContent;
	@NonNull
	public final ImageView sureButton;
	@NonNull
	public final TextView themeText;
	@NonNull
	public final TextView tiezhiText;
	@NonNull
	public final RelativeLayout waterShopLayout;
	@NonNull
	public final TextView wenziText;
	/**
	 * -1 sets every bit, so the binding counts as pending from construction on.
	 */
	private long dirtyFlags = -1L;
	/**
	 * Kept private; the root is also reachable through getRoot.
	 */
	@NonNull
	private final RelativeLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.edit_view, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.sure, 3);
		sViewsWithIds.put(R.id.layout, 4);
		sViewsWithIds.put(R.id.huishou, 5);
		sViewsWithIds.put(R.id.water_shop, 6);
		sViewsWithIds.put(R.id.rv_content, 7);
		sViewsWithIds.put(R.id.bottom, 8);
		sViewsWithIds.put(R.id.my, 9);
		sViewsWithIds.put(R.id.wenzi, 10);
		sViewsWithIds.put(R.id.tiezhi, 11);
		sViewsWithIds.put(R.id.theme, 12);
	}

	public TakePictureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Thirteen slots hold the root plus twelve ids; for example R.id.bottom is put at 8, so
		// bindings[8] is cast to WaterBottom and stored in bottomView.
		Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		backButton = (ImageView) bindings[2];
		bottomView = (WaterBottom) bindings[8];
		editWaterView = (EditWaterView) bindings[1];
		huishouView = (ImageView) bindings[5];
		layout = (LinearLayout) bindings[4];
		rootLayout = (RelativeLayout) bindings[0];
		// Drops the layout marker tag from the root once mapping is done.
		rootLayout.setTag(null);
		myText = (TextView) bindings[9];
		rvContent = (RecyclerView) bindings[7];
		sureButton = (ImageView) bindings[3];
		themeText = (TextView) bindings[12];
		tiezhiText = (TextView) bindings[11];
		waterShopLayout = (RelativeLayout) bindings[6];
		wenziText = (TextView) bindings[10];
		// Records this binding on the root view.
		setRootTag(root);
		// Queues the first rebind, which only clears the flags.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Uses the same lock as hasPendingBindings and executeBindings.
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			boolean pending;
			// Returns true for -1 and 1 alike; only the 0 left by executeBindings gives false.
			if (dirtyFlags != 0L) {
				pending = true;
			} else {
				pending = false;
			}

			return pending;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The 0 passed to the superclass means no fields are observed, so there is nothing to
		// handle.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Any id is accepted and its value discarded, since there are no variable fields.
		return true;
	}

	// The layout has no bound expressions; only the dirty flags are cleared.
	@Override
	protected void executeBindings() {
		synchronized (this) {
			long flags = dirtyFlags;
			dirtyFlags = 0L;
		}
	}

	@NonNull
	public static TakePictureBinding inflate(@NonNull LayoutInflater inflater,
	                                         @Nullable ViewGroup root,
	                                         boolean attachToRoot) {
		// Passes DataBindingUtil's default component on.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static TakePictureBinding inflate(@NonNull LayoutInflater inflater,
	                                         @Nullable ViewGroup root,
	                                         boolean attachToRoot,
	                                         @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates activity_take_picture under root and builds the binding; the
		// result is cast to this class.
		return (TakePictureBinding) DataBindingUtil.inflate(inflater, R.layout.activity_take_picture, root,
		                                attachToRoot, bindingComponent);
	}

	@NonNull
	public static TakePictureBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static TakePictureBinding inflate(@NonNull LayoutInflater inflater,
	                                         @Nullable DataBindingComponent bindingComponent) {
		// Inflated with no parent, so it comes back detached and the tag check in bind runs on it.
		return bind(inflater.inflate(R.layout.activity_take_picture, null, false),
		            bindingComponent);
	}

	@NonNull
	public static TakePictureBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static TakePictureBinding bind(@NonNull View view,
	                                      @Nullable DataBindingComponent bindingComponent) {
		// Only the activity_take_picture marker tag is accepted; anything else throws with the tag
		// in the message.
		if (!"layout/activity_take_picture_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new TakePictureBinding(bindingComponent, view);
		}
	}
}
