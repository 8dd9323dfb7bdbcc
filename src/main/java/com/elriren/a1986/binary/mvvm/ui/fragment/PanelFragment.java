/*
 * Shared base for the filter and beauty panels. showPages binds a ViewPager of Page tabs, each a
 * horizontal list of its items, to the tab strip, and keeps the slider row and seek bar. A tap on
 * an item records its page and item, sets the slider from the item's strength, and hands the tap
 * to the page. Later user moves of the slider go to the recorded page's slide, with progress
 * divided by 100. Subclasses must call showPages from onCreateView, and calls reach the screen
 * only once a BottomListener is set.
 */
package com.elriren.a1986.binary.mvvm.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.elriren.a1986.binary.mvvm.ui.adapter.FilterListAdapter;
import com.elriren.a1986.binary.mvvm.ui.adapter.BaseBindingAdapter;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.BottomListener;
import com.elriren.a1986.binding.FilterListBinding;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * What the filter and the beauty panel share: a tab per page, each page a row of styles led by
 * "无", which clears what the page put on, and one slider for the strength of the style picked
 * last.
 */
abstract class PanelFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Set through setOnBottomListener; each direct use here and in the subclasses checks it for
     * null first.
     */
    protected BottomListener bottomListener;
    private View sliderRow;
    private SeekBar seekBar;
    private ViewPager viewPager;
    /**
     * pickedPage and picked hold the last tap across tabs, so the slider keeps acting on that item
     * after the user swipes to another tab.
     */
    private Page pickedPage;
    private GetMakeupStyleNames.StyleMapping picked;

    /** One tab: its title, its styles after "无", and what a pick and a slide on it do. */
    protected abstract static class Page {
        private final String title;
        private final List<GetMakeupStyleNames.StyleMapping> items = new ArrayList<>();

        protected Page(String title, GetMakeupStyleNames names, List<GetMakeupStyleNames.StyleMapping> styles) {
            this.title = title;
            // The "无" item is put first, so positions shift by one: the subclass's style i sits at
            // position i + 1.
            items.add(style(names, "无", 0f));
            items.addAll(styles);
        }

        /** Position 0 is "无". */
        protected abstract void pick(BottomListener listener, int position, GetMakeupStyleNames.StyleMapping item);

        protected abstract void slide(BottomListener listener, GetMakeupStyleNames.StyleMapping item, float intensity);
    }

    /**
     * Builds a bare style with only a name and a strength; it is used for "无" and for styles not
     * taken from the makeup material.
     */
    protected static GetMakeupStyleNames.StyleMapping style(GetMakeupStyleNames names, String name, float intensity) {
        GetMakeupStyleNames.StyleMapping style = names.new StyleMapping();
        style.setStyleName(name);
        style.setIntensity(intensity);
        return style;
    }

    protected void showPages(View sliderRow, SeekBar seekBar, SlidingTabLayout tabs, ViewPager pager, final List<Page> pages) {
        this.sliderRow = sliderRow;
        this.seekBar = seekBar;
        this.viewPager = pager;
        // The slider stays hidden until an item other than "无" is tapped.
        sliderRow.setVisibility(View.INVISIBLE);
        seekBar.setOnSeekBarChangeListener(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).title;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Page page = pages.get(position);
                // Each page view is inflated into the container, and its root is returned as the
                // page key that isViewFromObject compares and destroyItem removes.
                FilterListBinding list = FilterListBinding.inflate(getLayoutInflater(), container, true);
                list.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                FilterListAdapter adapter = new FilterListAdapter(getActivity());
                adapter.setClickListener(new BaseBindingAdapter.ItemClickListener<GetMakeupStyleNames.StyleMapping>() {
                    @Override
                    public void onItemClick(View view, GetMakeupStyleNames.StyleMapping item, int itemPosition) {
                        pick(page, itemPosition, item);
                    }
                });
                // The page's own items list is handed over, so strengths written into its styles
                // survive the page view being destroyed and rebuilt.
                adapter.setItems(page.items);
                list.recyclerView.setAdapter(adapter);
                return list.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tabs.setViewPager(pager);
    }

    private void pick(Page page, int position, GetMakeupStyleNames.StyleMapping item) {
        pickedPage = page;
        picked = item;
        sliderRow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Strength 0.35 becomes progress 35. A programmatic setProgress reports fromUser as false,
        // so onProgressChanged does not echo it back to the page.
        seekBar.setProgress(Math.round(item.getIntensity() * 100));
        if (bottomListener != null) {
            page.pick(bottomListener, position, item);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser && picked != null && bottomListener != null) {
            // Progress 35 arrives as strength 0.35f.
            pickedPage.slide(bottomListener, picked, progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /** The panel is shown at once, without the home bar (the photo editor): it opens on its first tab. */
    public void otherLayout() {
        // Does nothing before showPages has run.
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    public void setOnBottomListener(BottomListener listener) {
        this.bottomListener = listener;
    }
}
