/*
 * Shows one row per person with a cover picture, a name and a toggle that opens a three-column
 * grid of that person's other pictures. Each bind reads the person's open flag to show or hide the
 * grid, and once the row is laid out it builds a CharacterPhotoAdapter sized to the grid's width.
 * Tapping the cover or a grid picture opens the details screen for that person. Tapping the name
 * opens one shared rename dialog, whose confirm handler is rebound to the tapped row each time.
 */
package com.example.smartalbums.albums.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.activity.PhotoDetailsActivity;
import com.example.smartalbums.albums.bean.CharacterBean;
import com.example.smartalbums.albums.bean.PictureBean;
import com.example.smartalbums.albums.widget.DialogBuilder;
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.app.utils.ToastUtils;
import com.example.smartalbums.databinding.ItemSceneCharacterViewBinding;
import com.example.smartalbums.databinding.PopModifyHintBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc :人物列表的 Adapter，可展开人物的图片并修改人物名称
 */
public class CharacterAdapter extends BaseRecyclerAdapter<CharacterBean, ItemSceneCharacterViewBinding> {

    /**
     * One dialog and its inflated view are built once per adapter and reused by every row; only
     * the confirm listener changes from tap to tap.
     */
    private final DialogBuilder dialog;
    private final PopModifyHintBinding binding;

    public CharacterAdapter(Activity activity) {
        super(activity);
        binding = PopModifyHintBinding.inflate(getInflater(activity));
        // The cancel listener reads dialog only when clicked, which is after the constructor below
        // has assigned it.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog wraps the inflated rename view and is centred on screen.
        dialog = new DialogBuilder(activity, binding.getRoot(), Gravity.CENTER)
                .setMatchParent(false, false).apply();
    }

    @Override
    protected int getLayoutId() {
        //人物 ItemView 的 layout
        return ResourceIds.layout.item_scene_character_view;
    }

    @Override
    protected void bindItem(final ItemSceneCharacterViewBinding holder, final CharacterBean character, final int position) {
        if (character.getFirstPic() != null) {
            contentSetter.setViewContent(holder.firstImage, character.getFirstPic().getPath());
        }

        contentSetter.setViewContent(holder.nameText, character.getCharacterName());

        // The open flag is stored on the person, so the expanded state survives rebinding and row
        // recycling; the arrow icon is swapped to match it.
        if (character.isOpen()) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            Glide.with(AlbumsAppliction.getAppContext()).load(Integer.valueOf(ResourceIds.mipmap.icon_open)).crossFade().into(holder.openImage);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            Glide.with(AlbumsAppliction.getAppContext()).load(Integer.valueOf(ResourceIds.mipmap.icon_close)).crossFade().into(holder.openImage);
        }

        // Posted so the grid's width is read after layout, because getWidth returns 0 before the
        // view is laid out and every cell would then be sized from 0. A new grid adapter and
        // layout manager are made on every bind.
        holder.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                final int width = holder.recyclerView.getWidth();
                CharacterPhotoAdapter photoAdapter = new CharacterPhotoAdapter(activity, width);
                holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                holder.recyclerView.setAdapter(photoAdapter);
                holder.recyclerView.setNestedScrollingEnabled(false);
                photoAdapter.setItems(character.getLists());

                photoAdapter.setClickListener(new ItemClickListener<PictureBean>() {
                    @Override
                    public void onItemClick(View view, PictureBean item, int position) {
                        // A missing list is replaced by an empty one stored on the person, so the
                        // copy below always has a list to copy.
                        if (character.getLists() == null) {
                            character.setLists(new ArrayList<PictureBean>());
                        }
                        // The details screen gets a copy of the list with the first picture
                        // appended, so the row's own list stays as it is.
                        List<PictureBean> pictures = new ArrayList<>(character.getLists());
                        pictures.add(character.getFirstPic());
                        PhotoDetailsActivity.start(item.getAllphotoId(), item.getSceneId(), pictures, character);
                    }
                });
            }
        });

        holder.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A person whose photos are all gone has no cover and no list to open.
                if (character.getFirstPic() == null) {
                    return;
                }
                List<PictureBean> pictures = new ArrayList<>(character.getLists());
                pictures.add(character.getFirstPic());
                PhotoDetailsActivity.start(character.getFirstPic().getAllphotoId(), character.getFirstPic().getSceneId(), pictures, character);
            }
        });

        holder.openImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and then calling notifyDataSetChanged rebinds every row, which
                // runs the open/closed branch above to show or hide this grid and swap its icon.
                if (character.isOpen()) {
                    character.setOpen(false);
                } else {
                    character.setOpen(true);
                }
                notifyDataSetChanged();
            }
        });

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared dialog is prefilled with the current name, and the cursor is placed
                // after its last character.
                binding.input.setText(character.getCharacterName());
                binding.input.setSelection(character.getCharacterName().length());
                // The confirm listener is replaced on each name tap, so it writes to this row's
                // person and text view rather than to a row tapped earlier.
                binding.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String input = binding.input.getText().toString();
                        // Empty input only shows a toast and leaves the dialog open for another
                        // try.
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.showToast("不能为空");
                        } else {
                            dialog.dismiss();
                            holder.nameText.setText(input);
                            character.setCharacterName(input);

                            // The new name is saved by face id as well as being shown in the row
                            // and kept in the row's person, which the details screen is given.
                            AlbumCache.updateFaceName(character.getFaceId(), input);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    private LayoutInflater getInflater(Activity activity) {
        return activity.getLayoutInflater();
    }
}
