/*
 * Binds the fragment_filter_list layout, whose root is itself the RecyclerView exposed as
 * recyclerView. There are no ids to look up, so mapBindings fills a single slot with the root, and
 * the constructor takes it from there. The other methods only track one dirty word: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings tests it, and executeBindings clears it.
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

import com.elriren.ti.R;

public class FilterListBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Null because no child views need an id lookup; only the tagged root is mapped.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * -1 at the start, so the binding is pending until executeBindings has run once.
	 */
	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = null;
	}

	public FilterListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// One slot, index 0, which holds the root view.
		Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		recyclerView = (RecyclerView) bindings[0];
		// Clears the layout marker tag on the root, which is also the list.
		recyclerView.setTag(null);
		setRootTag(root);
		// Schedules the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Written under the lock that hasPendingBindings and executeBindings also take.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			boolean pending;
			// A non-zero value, whether -1 or 1, means a rebind has been requested and has not yet
			// run.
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
		// No observable fields are registered, so no change is handled.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Ignores the value and reports true for every id.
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
	public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
	                                        @Nullable ViewGroup root,
	                                        boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
	                                        @Nullable ViewGroup root,
	                                        boolean attachToRoot,
	                                        @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates fragment_filter_list under the given parent and returns its
		// binding, which is cast here.
		return (FilterListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_filter_list, root,
		                               attachToRoot, bindingComponent);
	}

	@NonNull
	public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
	                                        @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent so the view comes back unattached, then checks it through bind.
		return bind(inflater.inflate(R.layout.fragment_filter_list, null, false),
		            bindingComponent);
	}

	@NonNull
	public static FilterListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FilterListBinding bind(@NonNull View view,
	                                     @Nullable DataBindingComponent bindingComponent) {
		// A missing or different tag throws before any field is assigned.
		if (!"layout/fragment_filter_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FilterListBinding(bindingComponent, view);
		}
	}
}
