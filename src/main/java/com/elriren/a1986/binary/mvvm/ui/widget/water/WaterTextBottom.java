/*
 * Turns its direct children into a single-choice tab row and reports the chosen position to a
 * TabChangedListner. On the first layout pass it checks the first child to decide whether the tabs
 * are plain TextViews or RelativeLayouts that wrap an inner RelativeLayout. It then tags each
 * clickable view with its position and stores it in textMap or rlMap. reset and onClick walk that
 * map to restyle every tab, highlight one index, and notify the listener with that index.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elriren.a1986.app.BaseAppliction;
import com.elriren.ti.R;

import java.util.HashMap;
import java.util.Map;

public class WaterTextBottom extends LinearLayout implements View.OnClickListener{

    /**
     * Set after the first layout pass, so children are scanned only once; tabs added or replaced
     * later are never registered or styled.
     */
    private boolean isLayout = false;

    Map<Integer,TextView> textMap = new HashMap<>();

    Map<Integer,RelativeLayout> rlMap = new HashMap<>();

    /**
     * Decided from the first child only; every later child is cast to the same type.
     */
    private boolean isText = false;

    private TabChangedListner listner;

    /**
     * Seven typefaces indexed by tab position, so text mode expects no more than seven children.
     */
    private Typeface [] fonts ={BaseAppliction.fontThird,BaseAppliction.fontFourth,
            BaseAppliction.fontFifth,BaseAppliction.fontSixth,BaseAppliction.fontSeventh,
            BaseAppliction.fontEighth,BaseAppliction.fontNinth};


    public WaterTextBottom(Context context) {
        super(context);
    }

    public WaterTextBottom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterTextBottom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!isLayout){
            //重置集合
            textMap.clear();
            rlMap.clear();
            isLayout = true;
            if (getChildCount()>0){
                if (getChildAt(0) instanceof TextView ){
                    isText = true;
                } else {
                    isText = false;
                }

                for (int i = 0; i < getChildCount(); i++) {
                    if (isText){
                        TextView tv = (TextView) getChildAt(i);
                        tv.setTypeface(fonts[i]);
                        // The tag holds the position that onClick reads back as the selected
                        // index.
                        tv.setTag(i);
                        tv.setOnClickListener(this);
                        textMap.put(i,tv);
                    } else {
                        RelativeLayout rl = (RelativeLayout) getChildAt(i);
                        // An outer RelativeLayout with no children gets no map entry under its
                        // position.
                        if (rl.getChildCount()>0){
                            RelativeLayout child = (RelativeLayout) rl.getChildAt(0);
                            child.setTag(i);
                            child.setOnClickListener(this);
                            rlMap.put(i,child);
                        }
                    }
                }
            }
        }
    }

    //选中第一个选项卡
    public void reset(){
        // Relies on onLayout having filled the maps; before the first layout both maps are empty
        // and only the listener call runs.
        if (isText){
            for (int i = 0; i < textMap.size() ; i++) {
                TextView tv = textMap.get(i);
                tv.setTextColor(i==0? Color.parseColor("#f874cc"):Color.parseColor("#333333"));
            }
        } else {
            for (int i = 0; i < rlMap.size() ; i++) {
                RelativeLayout rl = rlMap.get(i);
                rl.setBackgroundResource(i==0? R.drawable.round_9:R.drawable.round_white);
            }
        }
        if (listner!=null){
            listner.onTabSelected(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set in onLayout. Tapping the third tab yields 2, which gets the
        // highlight while every other tab gets the default color or background.
        Integer index = (Integer) v.getTag();
        if (isText){
            for (int i = 0; i < textMap.size() ; i++) {
                TextView tv = textMap.get(i);
                tv.setTextColor(i==index? Color.parseColor("#f874cc"):Color.parseColor("#333333"));
            }
        } else {
            for (int i = 0; i < rlMap.size() ; i++) {
                RelativeLayout rl = rlMap.get(i);
                rl.setBackgroundResource(i==index? R.drawable.round_9:R.drawable.round_white);
            }
        }

        if (listner!=null){
            listner.onTabSelected(index);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null stops notifications.
     */
    public void setOnTabChangedListner(TabChangedListner listner){
        this.listner = listner;

    }

    public interface  TabChangedListner{
        void onTabSelected(int index);
    }
}
