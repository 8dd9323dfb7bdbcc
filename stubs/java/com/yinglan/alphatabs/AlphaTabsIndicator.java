/*
 * Tabs are the AlphaTabView children present at inflation, numbered in order, with other children
 * skipped. A tap selects its tab and turns the pager without animation before the listener hears
 * of it. A swipe only reselects the tab and does not tell the listener.
 */
package com.yinglan.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AlphaTabs' AlphaTabsIndicator, which no registry serves: a row of AlphaTabView
 * children. A tapped tab is selected, turns the ViewPager (when one is set) to its page and is
 * reported to the listener; a page turned by swiping selects its tab.
 */
public class AlphaTabsIndicator extends LinearLayout {
    private final List<AlphaTabView> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabChangedListner listener;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AlphaTabView) {
                final int position = tabs.size();
                AlphaTabView tab = (AlphaTabView) getChildAt(i);
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTabCurrenItem(position);
                        if (listener != null) {
                            listener.onTabSelected(position);
                        }
                    }
                });
                tabs.add(tab);
            }
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    public void setTabCurrenItem(int position) {
        select(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }
}
