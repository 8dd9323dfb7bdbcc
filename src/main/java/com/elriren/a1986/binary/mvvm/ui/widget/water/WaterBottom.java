/*
 * Turns its child TextViews into a row of selectable tabs. On the first layout pass each child is
 * tagged with its index, given this view as click listener and stored in map. A click colors the
 * tapped tab pink and every other tab grey, then reports the index and label to the registered
 * TabChangedListner.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class WaterBottom extends LinearLayout implements View.OnClickListener {
	/**
	 * Guards the one-time registration, so children added after the first layout are never tagged
	 * or made clickable.
	 */
	private boolean isLayout=false;
	Map<Integer,TextView> map=new HashMap<>();
	private TabChangedListner listner;
	public WaterBottom(Context context) {
		super(context);
	}

	public WaterBottom(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public WaterBottom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if(!isLayout){
			isLayout=true;
			for (int i=0;i<getChildCount();i++){
				// Every child must be a TextView, or this cast throws.
				TextView child = (TextView) getChildAt(i);
				child.setTag(i);
				child.setOnClickListener(this);
				map.put(i,child);
			}
		}
	}

	@Override
	public void onClick(View v) {
		Integer tag = (Integer) v.getTag();
		// Relies on the map's keys running 0 to size-1, which the registration loop produces.
		for (int j=0;j<map.size();j++){
			TextView textView = map.get(j);
			if(j==tag){
				textView.setTextColor(Color.parseColor("#f874cc"));
			}else{
				textView.setTextColor(Color.parseColor("#707070"));
			}
		}
		if(listner!=null)
		listner.onTabSelected(tag,map.get(tag).getText().toString());
	}

	public void setOnTabChangedListner(TabChangedListner listner){
		this.listner=listner;
	}

	public interface TabChangedListner{
		void onTabSelected(int selectedPosition,String tabStr);
	}
}
