package com.yinglan.alphatabs;

/**
 * Stand-in for AlphaTabs' tab listener, which no registry serves: told the index of a tapped tab.
 */
public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
