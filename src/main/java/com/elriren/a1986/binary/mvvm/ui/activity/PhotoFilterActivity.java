/*
 * Shows the photo named by the "photourl" extra on a GL surface and lets the user restyle it with
 * makeup. initData builds one MakeupRenderer and one shared MakeupHandler, seeds slim-face and
 * big-eye values, and hands both to a cover-flow binder that lists theme styles sorted by order
 * id. The top seek bar sets the handler's intensity. The two side buttons strip filters and
 * foundation, then open either a dialog fragment or a bottom popup whose title and content
 * adapters edit the same handler and renderer. Static maps on those adapters hold intensities and
 * selections and are reset when the popup closes. Saving asks the renderer for an image and opens
 * a comparison screen from the PickCallback.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.example.smartalbums.app.utils.ActivityStack;
import com.elriren.a1986.binary.mvvm.model.entity.personal.PhotoFilterTypeBean;
import com.elriren.a1986.binary.mvvm.ui.adapter.ContentFilterAdapter;
import com.elriren.a1986.binary.mvvm.ui.adapter.TitleFilterAdapter;
import com.elriren.a1986.binary.mvvm.ui.adapter.CoverFlowFilterBinder;
import com.elriren.a1986.binary.mvvm.ui.base64.ImageThumbnailUtils;
import com.elriren.a1986.binary.mvvm.ui.common.BaseActivity;
import com.elriren.a1986.binary.mvvm.ui.common.BaseDialogFragment;
import com.elriren.a1986.binary.mvvm.ui.fragment.PhotoAdorableFilterDialogFragment;
import com.elriren.a1986.binary.mvvm.ui.widget.CustomPopupWindow;
import com.elriren.a1986.binary.mvvm.ui.widget.flowview.RecyclerCoverFlow;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.a1986.camera.ads.omoshiroilib.util.ViewEffectUtils;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own touch listener for the hold-to-compare button, dismiss callback for the dialog
 * fragment, and pick callback for the save request.
 */
public class PhotoFilterActivity extends BaseActivity implements View.OnTouchListener,
        BaseDialogFragment.DismissCallback, MakeupRenderer.PickCallback {
    private GLSurfaceView photoView; // 场景视图
    private RecyclerCoverFlow coverFlow; // 选中风格Horizontal列表
    private AppCompatSeekBar intensitySeekBar; // 妆容浓度

    private LinearLayout rootView;
    private ImageView moreFilterLeft, moreFilterRight, moreFilterCenter;
    private ImageView backView, saveView; // 返回、保存按钮
    /**
     * Set only in initData when the photo URL is non-empty, as are makeupHandler,
     * previewMakeupHandler and makeupStyleMappings.
     */
    private MakeupRenderer photoRenderer; // 照片渲染器
    private PhotoAdorableFilterDialogFragment adorableFilterDialog;
    private CustomPopupWindow filterPopup;
    /**
     * Reused across popup openings; fillFilterTypes empties and refills it each time.
     */
    private List<PhotoFilterTypeBean> filterTypes = new ArrayList<>(); // 所有筛选类型
    /**
     * Only the "theme" entry feeds the cover flow, while the whole map goes to the title adapter.
     */
    private Map<String, List<GetMakeupStyleNames.StyleMapping>> makeupStyleMappings; //风格包与具体风格映射源
    /**
     * The live makeup state: the cover flow, both popup adapters and the seek bar all change this
     * one handler, and the renderer is given it after each change.
     */
    private MakeupHandler makeupHandler;
    /**
     * Holds only the seeded slim-face and big-eye values, so holding the clean button shows the
     * photo with those and nothing chosen since.
     */
    private MakeupHandler previewMakeupHandler;
    /**
     * Latest seek bar progress, cached on every change and applied only when tracking stops.
     */
    private int seekProgress;
    private String photoUrl;
    private Bitmap bitmap;

    // 筛选弹框上内容和标题适配器
    private TitleFilterAdapter titleAdapter;
    private ContentFilterAdapter contentAdapter;

    @Override
    protected void beforeSetContent() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_filter;
    }

    @Override
    protected void initView() {
        rootView = findViewById(R.id.root_view);
        photoView = findViewById(R.id.iv_photo);
        coverFlow = findViewById(R.id.rcf);
        moreFilterLeft = findViewById(R.id.iv_more_filter_left);
        moreFilterRight = findViewById(R.id.iv_more_filter_right);
        intensitySeekBar = findViewById(R.id.sb_phtot);
        backView = findViewById(R.id.iv_back);
        saveView = findViewById(R.id.iv_save);
        moreFilterCenter = findViewById(R.id.iv_more_filter_center);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // A missing or empty URL skips all setup below, leaving the renderer and both handlers
        // null.
        photoUrl = extras.getString("photourl");
        if ((photoUrl != null) && (!photoUrl.equals(""))) {
            // The renderer is bound to the surface view before the photo is loaded into it.
            photoRenderer = new MakeupRenderer(this);
            photoRenderer.bindSurfaceView(photoView);
            photoRenderer.loadPhoto(photoUrl);

            makeupHandler = new MakeupHandler(this);

            // 获取妆容风格包与风格映射
            makeupStyleMappings = new GetMakeupStyleNames(PhotoFilterActivity.this).getStyleMappings();

            // These are the starting values for slim face (9.0) and big eyes (0.3). The same pair
            // seeds previewMakeupHandler and the shared intensities map, and the popup's dismiss
            // listener writes the same literals back, so change them in all of these places
            // together.
            float sfaceIntensity = 9.0f;
            makeupHandler.makeSface(sfaceIntensity);
            float beyeIntensity = 0.3f;
            makeupHandler.makeBeye(beyeIntensity);

            // Applies the seeded handler to the renderer before any style has been picked.
            photoRenderer.applyMakeup(makeupHandler);

            // The map is static and outlives this activity, so it is cleared first; keys 0 and 2
            // get the big-eye value and key 1 the slim-face value.
            TitleFilterAdapter.intensities.clear();
            TitleFilterAdapter.intensities.put(0, beyeIntensity);
            TitleFilterAdapter.intensities.put(1, sfaceIntensity);
            TitleFilterAdapter.intensities.put(2, beyeIntensity);
            if (previewMakeupHandler == null) {
                previewMakeupHandler = new MakeupHandler(PhotoFilterActivity.this);
            }

            previewMakeupHandler.makeSface(sfaceIntensity);
            previewMakeupHandler.makeBeye(beyeIntensity);

            CoverFlowFilterBinder binder = new CoverFlowFilterBinder(PhotoFilterActivity.this,
                    makeupHandler);

            // 绑定recycleview列表，渲染器
            binder.bindCoverFlow(coverFlow);
            binder.bindRenderer(photoRenderer);

            // The list is sorted in place before setStyleMappings, so the binder receives it
            // ordered; for example, order ids 5, 1, 3 become 1, 3, 5.
            List<GetMakeupStyleNames.StyleMapping> rawStyleMappings =
                    makeupStyleMappings.get("theme");
            // 对风格包按照order排序
            Collections.sort(rawStyleMappings, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareOrder(
                            (GetMakeupStyleNames.StyleMapping) o1,
                            (GetMakeupStyleNames.StyleMapping) o2);
                }

                public int compareOrder(GetMakeupStyleNames.StyleMapping styleP1,
                                        GetMakeupStyleNames.StyleMapping styleP2) {
                    // Integer.compare avoids the overflow that subtracting two order ids could hit
                    // for values near the int limits.
                    return Integer.compare(styleP1.getOrderId(), styleP2.getOrderId());
                }
            });
            binder.setStyleMappings(rawStyleMappings); //传入妆容风格包
            binder.bindSeekBar(intensitySeekBar); // 绑定上面的进度条，可以调节美妆浓度

            // Starts the cover flow at adapter position 3, the fourth item.
            coverFlow.getCoverFlowLayout().scrollToPosition(3);
            // SeekBar keeps a single change listener, so this one replaces any listener set on
            // intensitySeekBar before it.
            intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    seekProgress = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (makeupHandler != null) {
                        // Progress maps to intensity by dividing by 100, so 30 gives 0.3f; the
                        // float literal keeps 30 / 100 from truncating to 0.
                        makeupHandler.setIntensity(seekProgress / 100.0f);
                        photoRenderer.applyMakeup(makeupHandler);
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        moreFilterLeft.setOnClickListener(this);
        moreFilterRight.setOnClickListener(this);
        backView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        moreFilterCenter.setOnClickListener(this);
    }

    @Override
    protected Object getViewModel() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more_filter_left:
                // Both side buttons remove makeup filters and foundation and reapply the handler
                // before their panel opens, so the panel starts without them.
                makeupHandler.rmMakeupFilters();
                makeupHandler.rmFundation();
                photoRenderer.applyMakeup(makeupHandler);
                ViewEffectUtils.applyClickEffect(moreFilterLeft);
                // 显示底部滤镜弹窗布局
                intensitySeekBar.setVisibility(View.GONE);
                showAdorableFilterDialog();
                break;
            case R.id.iv_more_filter_right:
                makeupHandler.rmMakeupFilters();
                makeupHandler.rmFundation();
                photoRenderer.applyMakeup(makeupHandler);
                ViewEffectUtils.applyClickEffect(moreFilterRight);
                intensitySeekBar.setVisibility(View.GONE);
                rootView.setVisibility(View.VISIBLE);
                showAdorableFilterPopup();
                break;
            case R.id.iv_more_filter_center:
                // The same URL is passed for both arguments.
                TakePictureActivity.launch(photoUrl, photoUrl);
                break;
            case R.id.iv_back:
                ActivityStack.notifyBackToHome();
                break;
            case R.id.iv_save:
                // The result comes back through onImagePicked.
                photoRenderer.requestPick(this);
                break;
            // The popup's root_clean layout gets this activity as its click listener in
            // showAdorableFilterPopup, so tapping it lands here.
            case R.id.root_clean:
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void showAdorableFilterPopup() {
        // A new popup and new adapters are built on every opening, and the previous filterPopup
        // reference is simply replaced.
        filterPopup = new CustomPopupWindow(this)
                .setContentView(R.layout.popupwindow_right_adorable)
                .setIsMax(true, false)
                .setShouldSetBgAlpha(false)
                .builder();
        RelativeLayout rlClean = (RelativeLayout) filterPopup.getView(R.id.root_clean);
        ImageView ivClean = (ImageView) filterPopup.getView(R.id.iv_clean_filter);
        RecyclerView rvContent = (RecyclerView) filterPopup.getView(R.id.rv_content);
        RecyclerView rvTitle = (RecyclerView) filterPopup.getView(R.id.rv_title);

        AppCompatSeekBar seekBar = (AppCompatSeekBar) filterPopup.getView(R.id.mSeek_1);
        AppCompatSeekBar secondSeekBar = (AppCompatSeekBar) filterPopup.getView(R.id.mSeek_2);

        // Both adapters get the shared makeupHandler and photoRenderer, so edits in the popup
        // change the same state the cover flow uses.
        titleAdapter = new TitleFilterAdapter(this, makeupHandler, photoRenderer);
        contentAdapter = new ContentFilterAdapter(this, makeupHandler, photoRenderer);

        LinearLayoutManager rvContentLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager rvTitleLayoutManager = new LinearLayoutManager(this);
        rvContentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvContent.setLayoutManager(rvContentLayoutManager);
        rvTitle.setLayoutManager(rvTitleLayoutManager);

        rvTitle.setAdapter(titleAdapter);
        rvContent.setAdapter(contentAdapter);

        titleAdapter.setStyleMappings(makeupStyleMappings);
        titleAdapter.setSeekBar(seekBar);
        titleAdapter.setSecondSeekBar(secondSeekBar);
        // This must follow titleAdapter's creation, since fillFilterTypes hands the list to it.
        fillFilterTypes();

        titleAdapter.bindContentAdapter(contentAdapter, seekBar);

        rlClean.setOnClickListener(this);
        // A touch listener rather than a click listener, so press and release can be handled
        // separately in onTouch.
        ivClean.setOnTouchListener(this);

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rootView.setVisibility(View.VISIBLE);
                // setProgress also fires onProgressChanged, so seekProgress becomes 30; the
                // handler only gets 0.3f when tracking next stops.
                intensitySeekBar.setProgress(30);
                intensitySeekBar.setVisibility(View.VISIBLE);
                // Both maps are static, so without this reset the selections and intensities would
                // carry into the next popup.
                ContentFilterAdapter.selections.clear();
                TitleFilterAdapter.intensities.clear();
                TitleFilterAdapter.intensities.put(0, 0.3f);
                TitleFilterAdapter.intensities.put(1, 9f);
                TitleFilterAdapter.intensities.put(2, 0.3f);
            }
        });
        filterPopup.showBottom();
        // Removes the dialog fragment by the "photoshow" tag used in showAdorableFilterDialog,
        // once a dialog has been created.
        if (adorableFilterDialog != null) {
            adorableFilterDialog.removeFragmentByTag(getSupportFragmentManager(), "photoshow");
        }
    }

    private void fillFilterTypes() {
        // Clearing first keeps a second opening from doubling the list to 24 entries.
        if (filterTypes.size() != 0) {
            filterTypes.clear();
        }
        // Twelve entries in display order. The three with id -1 and name "无" carry no
        // MakeupHandler constant, while every other entry pairs an id constant with a name
        // constant.
        filterTypes.add(new PhotoFilterTypeBean("美颜", R.drawable.icon_beauty_on,
                R.drawable.icon_beauty, -1, "无"));
        filterTypes.add(new PhotoFilterTypeBean("瘦脸", R.drawable.icon_face_lift_on,
                R.drawable.icon_face_lift_off, -1, "无"));
        filterTypes.add(new PhotoFilterTypeBean("粉底", R.drawable.icon_foundation_on,
                R.drawable.icon_foundation_off, MakeupHandler._FUNDATIONID, MakeupHandler._FUNDATION));
        filterTypes.add(new PhotoFilterTypeBean("腮红", R.drawable.icon_blush_on,
                R.drawable.icon_blush_off, MakeupHandler._BLUSHID, MakeupHandler._BLUSH));
        filterTypes.add(new PhotoFilterTypeBean("唇彩", R.drawable.icon_lip_on,
                R.drawable.icon_lip_off, MakeupHandler._LIPSID, MakeupHandler._LIPS));
        filterTypes.add(new PhotoFilterTypeBean("大眼", R.drawable.icon_big_eye_on,
                R.drawable.icon_big_eye_off, -1, "无"));
        filterTypes.add(new PhotoFilterTypeBean("眉毛", R.drawable.icon_eye_paint_on,
                R.drawable.icon_eye_paint_off, MakeupHandler._BROWID, MakeupHandler._BROW));
        filterTypes.add(new PhotoFilterTypeBean("睫毛", R.drawable.icon_eye_lash_on,
                R.drawable.icon_eye_lash_off, MakeupHandler._LASHID, MakeupHandler._LASH));
        filterTypes.add(new PhotoFilterTypeBean("眼线", R.drawable.icon_eye_liner_on,
                R.drawable.icon_eye_liner_off, MakeupHandler._LINEID, MakeupHandler._LINE));
        filterTypes.add(new PhotoFilterTypeBean("双眼皮", R.drawable.icon_double_eyes_on,
                R.drawable.icon_double_eyes_off, MakeupHandler._DEYEID, MakeupHandler._DEYE));
        filterTypes.add(new PhotoFilterTypeBean("眼影", R.drawable.icon_eye_shadow_on,
                R.drawable.icon_eye_shadow_off, MakeupHandler._SHADOWID, MakeupHandler._SHADOW));
        filterTypes.add(new PhotoFilterTypeBean("美瞳", R.drawable.icon_eye_iris_on,
                R.drawable.icon_eye_iris_off, MakeupHandler._PUPILID, MakeupHandler._PUPIL));

        titleAdapter.setFilterTypes(filterTypes);
    }

    private void showAdorableFilterDialog() {
        // A fresh fragment is made each time and shown under the "photoshow" tag that
        // showAdorableFilterPopup later removes.
        adorableFilterDialog = new PhotoAdorableFilterDialogFragment();
        adorableFilterDialog.setRenderer(photoRenderer);
        adorableFilterDialog.showDialog(getSupportFragmentManager(), "photoshow");
        // The callback is set only when none is present, and onDismissed here does nothing.
        if (adorableFilterDialog.getDismissCallback() == null) {
            adorableFilterDialog.setDismissCallback(PhotoFilterActivity.this);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (v.getId()) {
            case R.id.iv_clean_filter:
                // Returning true consumes ACTION_DOWN, which Android needs in order to keep
                // sending the same gesture's UP or CANCEL to this view; every other view returns
                // false.
                result = true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // While the button is held, the baseline look is shown. On release, or
                        // when the touch is cancelled, the user's makeup comes back.
                        photoRenderer.applyMakeup(previewMakeupHandler);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        photoRenderer.applyMakeup(makeupHandler);
                        break;
                    default:
                        break;
                }
                break;
        }
        return result;
    }

    @Override
    public void onImagePicked(Uri pickedImage) {
        // A null Uri skips the comparison screen.
        if (pickedImage != null) {
            // Opens the comparison screen with the original URL and the file path resolved from
            // the picked Uri.
            CameraImageContrastActivity.launch(photoUrl, ImageThumbnailUtils.getPathFromUri(this, pickedImage));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both panels are closed whenever the activity leaves the foreground.
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        if (adorableFilterDialog != null) {
            adorableFilterDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never simply finishes this screen; it always goes through
        // ActivityStack instead.
        ActivityStack.notifyBackToHome();
    }

    @Override
    public void onEvent(String event) {

    }
}
