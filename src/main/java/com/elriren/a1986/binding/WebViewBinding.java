/*
 * Binds the activity_web_view layout, exposing its title bar and WebView as fields over a private
 * LinearLayout root. inflate and bind lead to the constructor, which reads a three-slot array from
 * mapBindings. There is no bound data, so the class only keeps a lock-guarded dirty word.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.elriren.ti.R;

public class WebViewBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps title_bar to slot 1 and wv to slot 2; slot 0 holds the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Nullable and typed only as View, so it needs a null check before use.
	 */
	@Nullable
	public final View titleBar;
	@NonNull
	public final WebView webView;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * -1, so the binding is pending from the start.
	 */
	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 1);
		sViewsWithIds.put(R.id.wv, 2);
	}

	public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Three slots; for example bindings[2], filled from R.id.wv, is cast to WebView.
		Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		rootLayout = (LinearLayout) bindings[0];
		// Removes the layout marker tag after mapping.
		rootLayout.setTag(null);
		titleBar = (View) bindings[1];
		webView = (WebView) bindings[2];
		// Stores this binding on the root view.
		setRootTag(root);
		// Schedules the first rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Set under the same lock that hasPendingBindings and executeBindings take.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			boolean pending;
			// Any non-zero value, -1 or 1, counts as pending.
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
		// No observable fields were registered, so this returns false.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every id is accepted and its value ignored.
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
	public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
	                                     @Nullable ViewGroup root,
	                                     boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
	                                     @Nullable ViewGroup root,
	                                     boolean attachToRoot,
	                                     @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates activity_web_view under root and returns the binding, cast to
		// this class.
		return (WebViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web_view, root,
		                            attachToRoot, bindingComponent);
	}

	@NonNull
	public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
	                                     @Nullable DataBindingComponent bindingComponent) {
		// Inflated detached, then checked and wrapped in bind.
		return bind(inflater.inflate(R.layout.activity_web_view, null, false),
		            bindingComponent);
	}

	@NonNull
	public static WebViewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static WebViewBinding bind(@NonNull View view,
	                                  @Nullable DataBindingComponent bindingComponent) {
		// Rejects any view whose tag is not this layout's marker, a null tag included, by throwing
		// a RuntimeException.
		if (!"layout/activity_web_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new WebViewBinding(bindingComponent, view);
		}
	}
}
