/*
 * Holds typed references to the fragment_filter layout's five mapped child views, beneath a
 * private root. These are a seek bar in its custom relative container, a main linear layout, a
 * sliding tab strip and a custom view pager. The factories either inflate a view or accept one,
 * check its layout tag in bind, and hand it to the constructor. The constructor reads the views
 * from the array returned by mapBindings. Binding state is one dirty word guarded by the object's
 * lock; invalidateAll raises it and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.elriren.a1986.binary.mvvm.ui.widget.layout.CustomRelativeLayout;
import com.elriren.a1986.binary.mvvm.ui.widget.layout.CustomViewPager;
import com.elriren.ti.R;

public class FilterFragmentBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Here the main layout is found through R.id.layout, which is stored in slot 3 and assigned to
	 * layoutMain.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final LinearLayout layoutMain;
	@NonNull
	public final CustomRelativeLayout layoutSb;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final SeekBar seekBar;
	@NonNull
	public final SlidingTabLayout tabLayout;
	@NonNull
	public final CustomViewPager viewPager;
	/**
	 * Initialised to -1, so the binding is dirty from the start.
	 */
	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_sb, 1);
		sViewsWithIds.put(R.id.sb, 2);
		sViewsWithIds.put(R.id.layout, 3);
		sViewsWithIds.put(R.id.tab, 4);
		sViewsWithIds.put(R.id.vp, 5);
	}

	public FilterFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots hold the root at 0 plus the five ids; for example R.id.vp at 5 becomes
		// viewPager.
		Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		layoutMain = (LinearLayout) bindings[3];
		layoutSb = (CustomRelativeLayout) bindings[1];
		rootLayout = (LinearLayout) bindings[0];
		// Clears the root's layout tag after the mapping has used it.
		rootLayout.setTag(null);
		seekBar = (SeekBar) bindings[2];
		tabLayout = (SlidingTabLayout) bindings[4];
		viewPager = (CustomViewPager) bindings[5];
		// Links the root view back to this binding.
		setRootTag(root);
		// Requests the first rebind; with no expressions, that run only clears dirtyFlags.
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
			// For example, after executeBindings stores 0 this returns false; a call to
			// invalidateAll sets 1 and it returns true again.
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
		// Returns false, since no observable fields were registered (the count passed in the
		// constructor is 0).
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// The id and value are ignored, and true is returned for any call.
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
	public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable ViewGroup root,
	                                            boolean attachToRoot) {
		// Supplies DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable ViewGroup root,
	                                            boolean attachToRoot,
	                                            @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates R.layout.fragment_filter and creates the binding; the result is
		// cast to this class.
		return (FilterFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_filter, root,
		                                   attachToRoot, bindingComponent);
	}

	@NonNull
	public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable DataBindingComponent bindingComponent) {
		// The null parent and false attach flag return the view detached, and bind then checks its
		// tag.
		return bind(inflater.inflate(R.layout.fragment_filter, null, false),
		            bindingComponent);
	}

	@NonNull
	public static FilterFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FilterFragmentBinding bind(@NonNull View view,
	                                         @Nullable DataBindingComponent bindingComponent) {
		// A tag other than the fragment_filter marker, or no tag at all, throws RuntimeException
		// naming the tag that was found.
		if (!"layout/fragment_filter_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FilterFragmentBinding(bindingComponent, view);
		}
	}
}
