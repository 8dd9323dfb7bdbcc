/*
 * Lists scenes under an optional progress row. When showHeader is true, adapter position 0 is the
 * progress row (view type 1) and each later position n shows scenes[n - 1] (view type 2); when it
 * is false, positions map straight onto scenes. Item count, view type, holder creation and binding
 * all read showHeader, so every change to it is followed by a full refresh. The header turns
 * itself off once setHeader receives finished progress.
 */
package com.example.smartalbums.albums.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.activity.SceneOtherActivity;
import com.example.smartalbums.albums.bean.ProgressInfo;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.app.utils.ViewContentSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景列表的 Adapter，可显示扫描进度的头部项
 */
public class SceneAdapter extends RecyclerView.Adapter {
    //是否显示头部项
    private boolean showHeader = true;
    //信息的集合
    private List<SceneInfo> scenes = new ArrayList<>();
    //给控件设置内容的 Setter 类
    private final ViewContentSetter binder = new ViewContentSetter<>();
    //进度信息
    private ProgressInfo header;

    //该方法可以让 activity 动态控制是否显示头部项
    public void setShowHeader(boolean show) {
        // 设置是否显示头部项
        showHeader = show;
        // A full refresh is needed because toggling the header shifts every scene row by one
        // position.
        notifyDataSetChanged();
    }

    /**
     * 对场景集合 scenes 进行赋值并刷新
     *
     * @param scenes 信息的集合
     */
    public void setScenes(List<SceneInfo> scenes) {
        // The given list itself is kept, not copied, so removeScene later removes from the
        // caller's list too.
        this.scenes = scenes;
        notifyDataSetChanged();
    }

    /**
     * 设置进度信息，完成后不再显示头部项
     *
     * @param progressInfo 进度信息
     */
    public void setHeader(ProgressInfo progressInfo) {
        //对 header 进行赋值
        header = progressInfo;
        // Finished progress turns the header off, and it stays off until setShowHeader(true) is
        // called.
        if (header.isFinished()) {
            showHeader = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 移除指定位置的数据 item
     *
     * @param position 指定位置
     */
    public void removeScene(int position) {
        //移除指定索引的内容
        scenes.remove(position);
        // Every row is rebound. The position argument is a scenes index, which is one less than
        // the adapter position while the header is shown.
        notifyDataSetChanged();
    }

    //场景 ItemView 的控件
    public class SceneHolder extends RecyclerView.ViewHolder {
        /**
         * Cover image and title of one scene row.
         */
        private ImageView image;
        private TextView title;

        public SceneHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ResourceIds.id.iv);
            title = itemView.findViewById(ResourceIds.id.tv);
        }
    }

    //头部进度项的控件
    public class ProgressHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
        private TextView progressText;

        public ProgressHolder(View itemView) {
            super(itemView);
            progressText = itemView.findViewById(ResourceIds.id.tv_progress);
            progressBar = itemView.findViewById(ResourceIds.id.pb);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // The layout depends on both showHeader and viewType. Without the header every row gets
        // the scene layout, whatever type getItemViewType returned.
        if (showHeader) {
            //如果是进度条
            if (viewType == 1) {
                //进度条布局
                View progressView = LayoutInflater.from(parent.getContext())
                        .inflate(ResourceIds.layout.item_photo_scan, parent, false);
                viewHolder = new ProgressHolder(progressView);
            } else {
                //场景的 ITEM
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(ResourceIds.layout.item_scene_view, parent, false);
                viewHolder = new SceneHolder(itemView);
            }
        } else {
            //场景的 ITEM
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIds.layout.item_scene_view, parent, false);
            viewHolder = new SceneHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //判断显示头部项
        if (showHeader) {
            //头部项
            if (getItemViewType(position) == 1) {
                // Until setHeader is called the header keeps its layout's own text. Only the total
                // is cast to int before the two values are joined with a slash.
                if (header != null) {
                    //进度文字赋值
                    ((ProgressHolder) holder).progressText.setText(header.getCurrent() + "/" + (int) header.getTotal());
                }
            } else {
                bindScene(holder, position);
            }
        } else {
            bindScene(holder, position);
        }
    }

    /**
     * 加载场景的图片和标题，并设置点击跳转
     *
     * @param holder   当前 itemView 的控件集合
     * @param position 当前 itemView 的位置
     */
    private void bindScene(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because non-header positions get view types that onCreateViewHolder turns
        // into a SceneHolder.
        SceneHolder sceneHolder = (SceneHolder) holder;
        // 有头部项时实际位置要减一
        final int realPosition = showHeader ? position - 1 : position;
        // With the header shown, adapter position 1 maps to scenes index 0; without it, the two
        // are equal.
        final SceneInfo scene = scenes.get(realPosition);

        //加载封面图片
        binder.setViewContent(sceneHolder.image, scene.getCoverPath());
        //设置标题
        binder.setViewContent(sceneHolder.title, scene.getName());
        //点击跳转 SceneOtherActivity
        sceneHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scene's id in SceneOtherActivity with mode 1.
                SceneOtherActivity.startScene(scene.getId(), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row holds the header, so 5 scenes give 6 rows while it is shown.
        return showHeader ? scenes.size() + 1 : scenes.size();
    }

    /**
     * The header row is type 1 and scene rows are type 2. Without the header, the base class type
     * is returned for every row.
     */
    @Override
    public int getItemViewType(int position) {
        // 第一个显示头部视图
        return showHeader ? (position == 0 ? 1 : 2) : super.getItemViewType(position);
    }
}
