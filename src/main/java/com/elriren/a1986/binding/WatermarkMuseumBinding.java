/*
 * Exposes the title bar, sliding tab strip and ViewPager of the activity_watermark_museum layout
 * as fields, with the LinearLayout root kept private. Creation flows from inflate or bind into the
 * constructor, where mapBindings returns a four-slot array indexed by the id table. There is no
 * data to bind. A dirty word guarded by the object's lock only records whether a rebind has been
 * requested since executeBindings last ran.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.elriren.ti.R;

public class WatermarkMuseumBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Puts title_bar at 1, tab at 2 and vp at 3; the constructor reads the fields from those
	 * slots.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final SlidingTabLayout tabLayout;
	/**
	 * Declared nullable and typed only as View, unlike the other fields, so callers need a null
	 * check before using it.
	 */
	@Nullable
	public final View titleBar;
	@NonNull
	public final ViewPager viewPager;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * -1 at the start means a rebind is pending.
	 */
	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 1);
		sViewsWithIds.put(R.id.tab, 2);
		sViewsWithIds.put(R.id.vp, 3);
	}

	public WatermarkMuseumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Four slots hold the root at 0 and then the three ids; for example R.id.tab at 2 becomes
		// tabLayout.
		Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		rootLayout = (LinearLayout) bindings[0];
		// Clears the layout marker tag on the root after mapping.
		rootLayout.setTag(null);
		tabLayout = (SlidingTabLayout) bindings[2];
		// Cast to View only, so no subtype is assumed for the title bar.
		titleBar = (View) bindings[1];
		viewPager = (ViewPager) bindings[3];
		// Attaches this binding to the root view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Raised under the lock shared with the other flag methods, before the rebind is
		// requested.
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			boolean pending;
			// For example, dirtyFlags of 1 after invalidateAll gives true, and 0 after
			// executeBindings gives false.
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
		// No fields are observed, so change events are never handled.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts every variable id without storing anything.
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
	public static WatermarkMuseumBinding inflate(@NonNull LayoutInflater inflater,
	                                             @Nullable ViewGroup root,
	                                             boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static WatermarkMuseumBinding inflate(@NonNull LayoutInflater inflater,
	                                             @Nullable ViewGroup root,
	                                             boolean attachToRoot,
	                                             @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout with the given parent and attach flag and returns
		// the binding, which is cast here.
		return (WatermarkMuseumBinding) DataBindingUtil.inflate(inflater, R.layout.activity_watermark_museum,
		                                    root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static WatermarkMuseumBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static WatermarkMuseumBinding inflate(@NonNull LayoutInflater inflater,
	                                             @Nullable DataBindingComponent bindingComponent) {
		// Inflated with no parent, then checked and wrapped by bind.
		return bind(inflater.inflate(R.layout.activity_watermark_museum, null, false),
		            bindingComponent);
	}

	@NonNull
	public static WatermarkMuseumBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static WatermarkMuseumBinding bind(@NonNull View view,
	                                          @Nullable DataBindingComponent bindingComponent) {
		// The tag must equal this layout's marker; a null or different tag throws.
		if (!"layout/activity_watermark_museum_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new WatermarkMuseumBinding(bindingComponent, view);
		}
	}
}
