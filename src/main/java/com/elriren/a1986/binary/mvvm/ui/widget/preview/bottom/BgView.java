/*
 * A plain LinearLayout that only inflates its bound layout into itself when built, so all its
 * content comes from that layout.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.bottom;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elriren.a1986.binding.BgViewBinding;

public class BgView extends LinearLayout{

	public BgView(Context context) {
		this(context,null);
	}

	public BgView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The context is cast to Activity to get its inflater, so building this view from any
		// other context throws ClassCastException.
		BgViewBinding.inflate(((Activity)context).getLayoutInflater(),this,true);
		if (isInEditMode()) {
			return;
		}
	}

}
