/*
 * Builds a list of people from AlbumCache and shows it in a vertical list. Each face record is
 * turned into one CharacterBean by following its relations to photo records, and each photo to its
 * scene for a title. A character's first picture becomes its cover, and the rest go into its
 * picture list. reloadCharacters repeats the same build, and the activity subscribes on the main
 * thread to the text-pair event that PhotoDetailsActivity posts after a deletion.
 */
package com.example.smartalbums.albums.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.adapter.CharacterAdapter;
import com.example.smartalbums.albums.bean.CharacterBean;
import com.example.smartalbums.albums.bean.LocationBean;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.PictureBean;
import com.example.smartalbums.albums.bean.RelationBean;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.albums.bean.TextPairBean;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.utils.ActivityStack;
import com.example.smartalbums.app.utils.EmptyChecks;
import com.example.smartalbums.databinding.ActivitySceneCharacterBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneCharacterActivity extends BaseActivity<ActivitySceneCharacterBinding> {
    /**
     * A fresh list is assigned for each character and handed to it through setLists, so characters
     * never share one list.
     */
    private List<PictureBean> picturesOfCharacter;
    private List<CharacterBean> characters = new ArrayList<>();
    private CharacterAdapter characterAdapter;

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutIds.activity_scene_character;
    }

    public static void start(){
        ActivityStack.startActivityWithSlide(SceneCharacterActivity.class,null);
    }


    @Override
    protected void initView() {
        // Sets the base-class EventBus flag as the first step of initView; onEvent only receives
        // events while this activity is registered.
        registerEventBus = true;
        characterAdapter = new CharacterAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(characterAdapter);
        List<LocationBean> faces = AlbumCache.loadAllFacePaths();
        // Every face yields one entry, even when it has no relations; such an entry is added with
        // no name, face id or pictures set.
        for (int i = 0; i < faces.size(); i++) {
            CharacterBean character = new CharacterBean();
            List<RelationBean> relations = AlbumCache.queryPicPaths(faces.get(i).getLocationId());
            if (!EmptyChecks.isEmptyList(relations)){
                // Uses the face's city field as the name when it is non-empty, otherwise a
                // numbered default built from the loop index. The third face, i = 2, gets number
                // 3, and faces without relations still use up a number.
                character.setCharacterName(TextUtils.isEmpty(faces.get(i).getCity()) ? "人物"+(i+1) : faces.get(i).getCity());
                character.setFaceId(faces.get(i).getLocationId());
                picturesOfCharacter = new ArrayList<>();
                for (RelationBean r:relations){
                    // Each relation contributes at most one picture, the first photo matching its
                    // tag. A tag with no photo adds nothing.
                    List<PhotoRecord> photos = AlbumCache.queryPhotosByName(r.getTag());
                    if (!EmptyChecks.isEmptyList(photos)){
                        PhotoRecord photoRecord = photos.get(0);
                        PictureBean picture = new PictureBean();
                        picture.setAllphotoId(photoRecord.getPhotoId());
                        picture.setPath(photoRecord.getPath());
                        picture.setSceneId(photoRecord.getSceneId());
                        // If the scene id is not found, the picture keeps no title.
                        List<SceneInfo> scene = AlbumCache.querySceneById(photoRecord.getSceneId());
                        if (!EmptyChecks.isEmptyList(scene)){
                            picture.setTitle(scene.get(0).getName());
                        }
                        picturesOfCharacter.add(picture);

                    }
                }
                // Splits the pictures into a cover and the rest; for 3 pictures the cover is item
                // 0 and the list keeps the other 2. With none, neither is set.
                if (picturesOfCharacter.size() > 0){
                    character.setFirstPic(picturesOfCharacter.get(0));
                    picturesOfCharacter.remove(0);
                    character.setLists(picturesOfCharacter);
                }
            }
            characters.add(character);
        }
        characterAdapter.setItems(characters);
    }

    @Override
    protected void initListener() {
    }



    @Override
    public void onClick(View v) {

    }

    /**
     * Runs the same face-to-character build as initView against the current cache contents, adding
     * to the characters field and passing it to the adapter again.
     */
    private void reloadCharacters(){
        List<LocationBean> faces = AlbumCache.loadAllFacePaths();
        for (int i = 0; i < faces.size(); i++) {
            CharacterBean character = new CharacterBean();
            List<RelationBean> relations = AlbumCache.queryPicPaths(faces.get(i).getLocationId());
            if (!EmptyChecks.isEmptyList(relations)){
                character.setCharacterName(TextUtils.isEmpty(faces.get(i).getCity()) ? "人物"+(i+1) : faces.get(i).getCity());
                character.setFaceId(faces.get(i).getLocationId());
                picturesOfCharacter = new ArrayList<>();
                for (RelationBean r:relations){
                    List<PhotoRecord> photos = AlbumCache.queryPhotosByName(r.getTag());
                    if (!EmptyChecks.isEmptyList(photos)){
                        PhotoRecord photoRecord = photos.get(0);
                        PictureBean picture = new PictureBean();
                        picture.setAllphotoId(photoRecord.getPhotoId());
                        picture.setPath(photoRecord.getPath());
                        picture.setSceneId(photoRecord.getSceneId());
                        List<SceneInfo> scene = AlbumCache.querySceneById(photoRecord.getSceneId());
                        if (!EmptyChecks.isEmptyList(scene)){
                            picture.setTitle(scene.get(0).getName());
                        }
                        picturesOfCharacter.add(picture);

                    }
                }
                if (picturesOfCharacter.size() > 0){
                    character.setFirstPic(picturesOfCharacter.get(0));
                    picturesOfCharacter.remove(0);
                    character.setLists(picturesOfCharacter);
                }
            }
            characters.add(character);
        }
        characterAdapter.setItems(characters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextPairBean textPairBean){
        // The same first text PhotoDetailsActivity sets after deleting a file; on that text this
        // handler only writes a log line.
        if (textPairBean.getFirstText().equals("删除相片")){
            Log.e("Test555","人物删除相片");
        }
    }
}
