/*
 * One tab of watermark styles, chosen by a title stored in the arguments. The title selects the
 * layout and the WaterCache category. Inside WatermarkMuseumActivity it also selects which adapter
 * shows the styles in a two-column grid; any other activity gets a one-column WaterAdapter list.
 * While started, the fragment listens on the default EventBus. The museum's 文字 tab opens the
 * gallery for a QR picture and passes the chosen file path to its adapter. The non-museum 我的 tab
 * appends custom text watermarks as they are posted.
 */
package com.elriren.a1986.binary.mvvm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elriren.a1986.app.bean.SafeStringBean;
import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.activity.WatermarkMuseumActivity;
import com.elriren.a1986.binary.mvvm.ui.adapter.MyWaterAdapter;
import com.elriren.a1986.binary.mvvm.ui.adapter.StickerWaterAdapter;
import com.elriren.a1986.binary.mvvm.ui.adapter.ThemeWaterAdapter;
import com.elriren.a1986.binary.mvvm.ui.adapter.WaterAdapter;
import com.elriren.a1986.binary.mvvm.ui.adapter.WordWaterAdapter;
import com.elriren.a1986.binary.mvvm.ui.adapter.BaseBindingAdapter;
import com.elriren.a1986.binary.mvvm.ui.base64.ImageThumbnailUtils;
import com.elriren.ti.R;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of watermark styles (我的, 文字, 贴纸 or 主题) from the store. In the museum screen its
 * styles are chosen into the store; elsewhere (the photo editor's museum view) a tap hands the
 * style to the screen, the 文字 tab makes custom texts and the 我的 tab deletes them.
 */
public class WaterMarkFragment extends Fragment {

    /**
     * Request code matched in onActivityResult for the gallery pick.
     */
    private static final int PICK_QR_IMAGE = 1;

    private String title;
    /**
     * Set only on the 文字 tab inside WatermarkMuseumActivity and null everywhere else, so it gates
     * the QR events.
     */
    private WordWaterAdapter wordAdapter;
    /**
     * Set only outside WatermarkMuseumActivity, so it gates the custom-text events.
     */
    private WaterAdapter waterAdapter;

    /**
     * The title travels in the arguments, and onCreateView reads it without a null check, so
     * instances must come from here.
     */
    public static WaterMarkFragment newInstance(String title) {
        WaterMarkFragment fragment = new WaterMarkFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        title = getArguments().getString("title");
        // Exact matches on three titles; any other title, 主题 included, gets the theme layout.
        int layoutId = title.equals("我的") ? R.layout.fragment_my_water_view
                : title.equals("文字") ? R.layout.fragment_word_water_view
                : title.equals("贴纸") ? R.layout.fragment_sticker_water_view : R.layout.fragment_theme_water_view;
        // Each of these layouts must have a RecyclerView as its root, as the cast requires.
        RecyclerView list = (RecyclerView) DataBindingUtil.inflate(inflater, layoutId, container, false).getRoot();
        List<WaterBean> beans = WaterCache.getBeansByCategory(title);
        Activity activity = getActivity();
        if (activity instanceof WatermarkMuseumActivity) {
            // The activity's single-choice flag is passed to whichever adapter is built.
            boolean singleChoice = ((WatermarkMuseumActivity) activity).isSingleChoice();
            BaseBindingAdapter<WaterBean, ?> adapter;
            if (title.equals("我的")) {
                adapter = new MyWaterAdapter(activity, singleChoice);
            } else if (title.equals("文字")) {
                adapter = wordAdapter = new WordWaterAdapter(activity, singleChoice);
            } else if (title.equals("贴纸")) {
                adapter = new StickerWaterAdapter(activity, singleChoice);
            } else {
                adapter = new ThemeWaterAdapter(activity, singleChoice);
            }
            adapter.setItems(beans);
            list.setLayoutManager(new GridLayoutManager(activity, 2));
            list.setAdapter(adapter);
        } else {
            waterAdapter = new WaterAdapter(activity, title);
            waterAdapter.setItems(beans);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(waterAdapter);
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The QR style's upload button asks for an album picture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (wordAdapter != null && event.equals("打开相册选择二维码")) {
            // Opens a gallery picker for images; the result comes back to onActivityResult under
            // PICK_QR_IMAGE.
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_QR_IMAGE);
        }
    }

    /**
     * A custom text made in the 文字 tab joins the 我的 tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringWaterBean event) {
        // The name check keeps other StringWaterBean posts out; the matching bean is appended to
        // the list shown.
        if (waterAdapter != null && title.equals("我的") && event.getName().equals("用户自定义文字水印")) {
            waterAdapter.addItems(Collections.singletonList(event.getWaterBean()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the adapter unchanged; otherwise the returned
        // URI is turned into a file path and wrapped in SafeStringBean.
        if (requestCode == PICK_QR_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            wordAdapter.setImgs(new SafeStringBean(ImageThumbnailUtils.getPathFromUri(getActivity(), data.getData())));
        }
    }
}
