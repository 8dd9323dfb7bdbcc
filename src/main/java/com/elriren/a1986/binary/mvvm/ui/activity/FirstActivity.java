package com.elriren.a1986.binary.mvvm.ui.activity;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.receiver.NetStatusReceiver;
import com.elriren.a1986.app.util.ConnectivityReceiverRegistrar;
import com.elriren.a1986.app.util.ShareHelper;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.GlideImageSelectorLoader;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.BottomListener;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.MainListener;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.TopListener;
import com.elriren.a1986.binding.FirstActivityBinding;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.media.capture.callback.CaptureCallback;
import com.elriren.a1986.camera.core.CameraDevice;
import com.elriren.a1986.camera.view.CameraPreviewImpl;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;
import com.example.smartalbums.albums.bean.LocalFileBean;
import com.example.smartalbums.albums.bean.StringPairBean;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.utils.ActivityStack;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The camera home: the live preview on MainView's surface (tap to focus, pinch to zoom), the top
 * bar's flash and camera switch, and the bottom bar, whose panels put the beauty, makeup, map and
 * art filters on the preview; a picture taken goes to the photo beautifier. The watermarks chosen
 * in the museum lie over the preview. The other screens' requests to come home and to edit or
 * share an album photo arrive here.
 */
public class FirstActivity extends BaseActivity<FirstActivityBinding> implements MainListener, TopListener, BottomListener {
    /** Share of the camera's zoom range that one pinch step moves. */
    private static final double ZOOM_STEP = 0.05;
    /** Half the side of the area focused on, in the camera's area units (-1000 to 1000). */
    private static final int FOCUS_HALF_SIDE = 100;
    /** The album's share targets by their position in its share list. */
    private static final SHARE_MEDIA[] SHARE_TARGETS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ};

    /**
     * Made in initView, and every listener callback uses it.
     */
    private CameraPreviewImpl cameraPreview;
    private MakeupHandler makeupHandler;
    private final NetStatusReceiver netStatusReceiver = new NetStatusReceiver();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    protected void initView() {
        registerEventBus = true;
        cameraPreview = new CameraPreviewImpl(this);
        cameraPreview.setGLSurfaceView(binding.mainView.getGLSurfaceView());
        makeupHandler = new MakeupHandler(this);
        // The makeup handler is the filter chain. Below, adding a filter sets the chain again,
        // while intensity changes and removals only call requestRender.
        cameraPreview.setFilterChain(makeupHandler);
        cameraPreview.setCaptureCallback(new CaptureCallback() {
            @Override
            public void onCaptured(String path) {
                // The saved path of a taken picture goes straight to the beautifier.
                BeautifyActivity.launch(path);
            }
        });
        binding.mainView.initClickState(binding.rootView);
        // The skin slider starts from whichever beauty filter is active, the same choice
        // skinSlideIntensity makes, so the slider and the filter agree.
        binding.bottomView.setSkinAndFaceAndEyeIntensity(makeupHandler.isSuperBeauty()
                        ? makeupHandler.getSuperBeautyFilter().getInputIntensity() : makeupHandler.getBeautityFiltere().getInputIntensity(),
                makeupHandler.getSfaceIntensity(), makeupHandler.getBeyeIntensity());
        // Paired with the unregister in onDestroy; both use the same receiver instance.
        ConnectivityReceiverRegistrar.registerConnectivityReceiver(this, netStatusReceiver);
    }

    @Override
    protected void initListener() {
        binding.mainView.setOnMainListener(this);
        binding.topView.setOnTopListener(this);
        binding.bottomView.setOnBottomListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rendering resumes before MainView does, and onPause undoes the two in reverse order.
        cameraPreview.resumeRendering();
        binding.mainView.onResume();
        // Cleared and rebuilt from WaterCache on every resume, so choices made in the museum show
        // on return and none is added twice.
        binding.editWaterView.clearWaters();
        for (WaterBean bean : WaterCache.getChosenBeans()) {
            binding.editWaterView.addWater(bean);
        }
    }

    @Override
    protected void onPause() {
        binding.mainView.onPause();
        cameraPreview.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ConnectivityReceiverRegistrar.unregisterConnectivityReceiver(this, netStatusReceiver);
        super.onDestroy();
    }

    /** Back goes to the bottom bar: from a panel back home, from home out of the app when pressed twice. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches the default handling; the bottom bar decides what it does. Other keys
        // go to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.bottomView.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void launcherCameraFocus(MotionEvent event) {
        binding.mainView.launcherFocusAnim(event);
        // The animation uses view coordinates, while the focus area uses camera units.
        cameraPreview.setFocusArea(focusArea(event.getX(), event.getY()));
    }

    /**
     * The area of the camera (-1000 to 1000 on both axes, as the sensor lies) around a point of the
     * preview: the inverse of turning the sensor upright, mirrored for the front camera, and
     * stretching it over the view.
     */
    private Rect focusArea(float x, float y) {
        CameraDevice camera = cameraPreview.getCamera();
        View view = binding.mainView;
        Matrix toView = new Matrix();
        toView.setRotate(camera.getCameraRotation());
        // Applied after the rotation, so for the front camera the mirror flips the upright
        // picture's x.
        toView.postScale(camera.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
        // 2000 is the width of the -1000 to 1000 range, so scaling by it makes that range span the
        // whole view.
        toView.postScale(view.getWidth() / 2000f, view.getHeight() / 2000f);
        toView.postTranslate(view.getWidth() / 2f, view.getHeight() / 2f);
        Matrix toCamera = new Matrix();
        // The inverse turns a view point into camera units. Example, back camera at 90° in a
        // 1080×1920 view: (810, 480) less the centre is (270, -480), unscaled (500, -500),
        // unrotated (-500, -500), so the area is (-600, -600, -400, -400).
        toView.invert(toCamera);
        float[] point = {x, y};
        toCamera.mapPoints(point);
        int cx = Math.round(point[0]);
        int cy = Math.round(point[1]);
        // A square 200 units on a side, centred on the point.
        return new Rect(cx - FOCUS_HALF_SIDE, cy - FOCUS_HALF_SIDE, cx + FOCUS_HALF_SIDE, cy + FOCUS_HALF_SIDE);
    }

    @Override
    public void launcherCameraZoom(boolean isAdd) {
        // With a step of 0.05, twenty steps cross the whole zoom range.
        cameraPreview.getCamera().zoomBy(isAdd ? ZOOM_STEP : -ZOOM_STEP);
    }

    @Override
    public void flashLampchange(boolean checked) {
        cameraPreview.getCamera().setFlash(checked);
    }

    @Override
    public void switchCamera() {
        binding.mainView.switchCameraAnim();
        cameraPreview.getCamera().switchCamera();
    }

    @Override
    public void takepicture() {
        binding.mainView.takePicAnim();
        // The picture comes back through the CaptureCallback set in initView.
        cameraPreview.getCamera().takePicture();
    }

    @Override
    public void onCheckedChanged(int state) {
    }

    @Override
    public void backHome() {
    }

    @Override
    public void artAndSootClick(ArtAndSootItem item, float intensity) {
        // Clicking an art filter removes the makeup filters so the two don't stack; sliding only
        // changes its intensity.
        makeupHandler.rmMakeupFilters();
        cameraPreview.setEffectFilterIntensity(item, intensity);
        cameraPreview.requestRender();
    }

    @Override
    public void artAndSootSlide(ArtAndSootItem item, float intensity) {
        cameraPreview.setEffectFilterIntensity(item, intensity);
        cameraPreview.requestRender();
    }

    @Override
    public void mapClean() {
        // Clears both the art effect and all makeup. The handler stays the same object, so a
        // render is enough.
        resetMakeup();
        cameraPreview.requestRender();
    }

    @Override
    public void mapClick(GetMakeupStyleNames.StyleMapping mapping) {
        resetMakeup();
        // The map is a dynamic base under _MAP and _MAPID; mapSlide reaches it by _MAPID.
        makeupHandler.makeDynamicBase(mapping.getTypeName(), MakeupHandler._MAP, MakeupHandler._MAPID);
        cameraPreview.setFilterChain(makeupHandler);
    }

    @Override
    public void mapSlide(GetMakeupStyleNames.StyleMapping mapping, float intensity) {
        makeupHandler.setIntensityById(MakeupHandler._MAPID, intensity);
        cameraPreview.requestRender();
    }

    @Override
    public void skinSlideIntensity(float intensity) {
        // The same choice of beauty filter as initView's starting value.
        if (makeupHandler.isSuperBeauty()) {
            makeupHandler.getSuperBeautyFilter().setIntensity(intensity);
        } else {
            makeupHandler.getBeautityFiltere().setIntensity(intensity);
        }
        cameraPreview.requestRender();
    }

    @Override
    public void faceSlideIntensity(float intensity) {
        makeupHandler.setSfaceIntensity(intensity);
        cameraPreview.requestRender();
    }

    @Override
    public void eyeSlideIntensity(float intensity) {
        makeupHandler.setBeyeIntensity(intensity);
        cameraPreview.requestRender();
    }

    @Override
    public void cleanMakeUpFilter(int position) {
        // Makeup and the map don't mix: any makeup change first drops the map and the art effect.
        clearMapFilter();
        makeupHandler.rmMakeupFilter(position);
        // Foundation needs rmFundation as well as rmMakeupFilter before it is gone.
        if (position == MakeupHandler._FUNDATIONID) {
            makeupHandler.rmFundation();
        }
        cameraPreview.requestRender();
    }

    @Override
    public void clickMakeUpFilter(int position, GetMakeupStyleNames.StyleMapping mapping) {
        clearMapFilter();
        // The part's old style goes before the new one is made, so each part holds one style.
        makeupHandler.rmMakeupFilter(position);
        if (position == MakeupHandler._FUNDATIONID) {
            makeupHandler.rmFundation();
        }
        makeupHandler.makeSpecifyFilter(position, mapping.getTypeName());
        makeupHandler.setIntensityById(position, mapping.getIntensity());
        cameraPreview.setFilterChain(makeupHandler);
    }

    @Override
    public void slideMakeUpFilter(int position, GetMakeupStyleNames.StyleMapping mapping, float intensity) {
        // Foundation has its own intensity setter; the by-id route isn't used for it.
        if (position == MakeupHandler._FUNDATIONID) {
            makeupHandler.setFundationIntensity(intensity);
        } else {
            makeupHandler.setIntensityById(position, intensity);
        }
        cameraPreview.requestRender();
    }

    /**
     * Removes all makeup and the art effect, whereas clearMapFilter removes only the map and the
     * art effect.
     */
    private void resetMakeup() {
        cameraPreview.setEffectFilter(ArtAndSootItem.NONE);
        makeupHandler.rmMakeupFilters();
    }

    private void clearMapFilter() {
        makeupHandler.rmMap();
        cameraPreview.setEffectFilter(ArtAndSootItem.NONE);
    }

    /**
     * "返回到主页,并关闭其它界面": every other screen closes, so this one shows again. "选图美颜": the
     * picker opens over the screen that asked, whose picker result opens the photo makeup editor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Event strings must match the sender's exactly; any other string is ignored.
        if ("返回到主页,并关闭其它界面".equals(event)) {
            ActivityStack.finishOthers(this);
        } else if ("选图美颜".equals(event)) {
            // The last entry of ActivityStack.activities is taken as the screen on top, so the
            // picker opens over it.
            Activity top = ActivityStack.activities.get(ActivityStack.activities.size() - 1);
            // One photo only; the picker's result goes to the screen passed here, not to this one.
            ImageSelector.open(top, new ImageConfig.Builder(new GlideImageSelectorLoader())
                    .singleSelect()
                    .steepToolBarColor(getResources().getColor(R.color.VI))
                    .titleBgColor(getResources().getColor(R.color.VI))
                    .filePath("/ImageSelector/Pictures").build());
        }
    }

    /**
     * An album photo to beautify ("BeautifyActivity") or to put watermarks on ("ModifyPictureActivity",
     * as type 1: the album keeps its photo).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringPairBean request) {
        // Keys are compared exactly; any other key does nothing.
        if ("BeautifyActivity".equals(request.getKey())) {
            BeautifyActivity.launch(request.getValue());
        } else if ("ModifyPictureActivity".equals(request.getKey())) {
            ModifyPictureActivity.launch(request.getValue(), 1);
        }
    }

    /** An album photo to share, to the target at its position in the album's share list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocalFileBean share) {
        Activity top = ActivityStack.activities.get(ActivityStack.activities.size() - 1);
        // getFileType must be 0 to 2: 0 is WEIXIN, 1 SINA and 2 QQ. Any other value throws
        // ArrayIndexOutOfBoundsException.
        ShareHelper.shareImage(top, SHARE_TARGETS[share.getFileType()], share.getFile());
    }
}
