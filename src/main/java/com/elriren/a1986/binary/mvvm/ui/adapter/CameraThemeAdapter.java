/*
 * Shows makeup style entries in a cover-flow list and turns the selected entry into a live camera
 * effect. The list reports a selection through onItemSelected, which moves the SelectionHelper's
 * mark and calls applySelection. In camera mode (set by setData) that picks one of three effect
 * filters by position. Otherwise it rebuilds a named makeup theme on the MakeupHandler and resets
 * the intensity seek bar. The seek bar value reaches the handler only when a drag ends. Item
 * touches, clicks and long presses come back through SelectionHelper. They either scroll the list
 * to a new item or go to the OnThemeActionListener.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elriren.a1986.binary.mvvm.ui.holder.BindingViewHolder;
import com.elriren.a1986.binary.mvvm.ui.base64.SelectionHelper;
import com.elriren.a1986.binary.mvvm.ui.widget.flowview.CoverFlowDecoration;
import com.elriren.a1986.binary.mvvm.ui.widget.flowview.CoverFlowLayoutManger;
import com.elriren.a1986.binary.mvvm.ui.widget.flowview.RecyclerCoverFlow;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.view.CameraView;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;

import java.util.List;

public class CameraThemeAdapter extends BindingListAdapter implements
        SeekBar.OnSeekBarChangeListener, SelectionHelper.OnItemActionListener, CoverFlowLayoutManger.OnSelected {
    /**
     * The selectionHelper field is initialised at its declaration, and field initialisers run
     * before this body, so it is already non-null here. Registering this adapter routes item
     * touches, clicks and long presses back to onItemTouch, onItemClick and onItemLongClick.
     */
    public CameraThemeAdapter(Context context) {
        super(context);

        selectionHelper.setListener(this);
    }


    // data binding variable id used by the item layout
    @Override
    protected int getVariableId() {
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_camera_theme_view;
    }

    /**
     * Position last reported by the cover-flow list, starting at 0. handleSelection compares each
     * touch against it to tell a new pick from a reselect.
     */
    private int selectedPosition;
    private RecyclerCoverFlow coverFlow;
    private MakeupHandler makeupHandler;
    private CameraView cameraController;
    private SeekBar intensitySeekBar;
    /**
     * Name passed to makeTheme for the latest theme; written only in applyMakeupTheme.
     */
    private String themeName;
    /**
     * Latest seek bar progress, stored on every change but applied only in onStopTrackingTouch.
     */
    private int seekProgress;

    /**
     * The adapter, the item decoration and the selection listener are installed on the same list
     * that selectionHelper then attaches to. Touches and selections therefore both come from this
     * one view.
     */
    public void setCoverFlow(RecyclerCoverFlow coverFlow) {
        this.coverFlow = coverFlow;
        this.coverFlow.setAdapter(this);
        this.coverFlow.addItemDecoration(new CoverFlowDecoration());
        this.coverFlow.setOnItemSelectedListener(this);
        selectionHelper.attach(coverFlow);
    }

    /**
     * Clearing before selecting keeps only one item marked. The new position is stored before
     * applySelection so a later touch on the same item counts as a reselect.
     */
    @Override
    public void onItemSelected(int position) {
        selectionHelper.clear();
        selectedPosition = position;
        selectionHelper.select(position);
        applySelection(position);
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Progress 0..100 is scaled to 0..1, e.g. 75 becomes 0.75. The value is set on the handler and
     * on both of its filters. Nothing happens while dragging, so the filters change once per
     * gesture, and nothing at all without a handler.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (makeupHandler != null) {
            float intensity = seekProgress / 100f;
            makeupHandler.setIntensity(intensity);
            makeupHandler.getSuperBeautyFilter().setIntensity(intensity);
            makeupHandler.getBeautityFiltere().setIntensity(intensity);
        }
    }


    /**
     * The flag decides what applySelection does for every later selection: true applies camera
     * effect filters, false applies makeup themes.
     */
    public void setData(List<GetMakeupStyleNames.StyleMapping> styleMappings, boolean isCamera) {
        this.singleMode = isCamera;
        super.setItems(styleMappings);
    }

    public void setMakeupHandler(MakeupHandler handler) {
        this.makeupHandler = handler;
    }


    public void setCameraController(CameraView cameraView) {
        this.cameraController = cameraView;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.intensitySeekBar = seekBar;
    }

    private boolean singleMode;
    /**
     * Default 0.5. In theme mode it becomes the seek bar position (0.5 becomes 50) and the
     * handler's intensity on each selection. setIntensity only stores it, so it takes effect at
     * the next selection.
     */
    private float intensity = 0.5f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /**
     * Lets the host react to a touch on the already selected item, a long press or a click,
     * without changing the selection.
     */
    public interface OnThemeActionListener {
        void onThemeReselected();
        void onThemeLongPressed();
        void onThemeClicked();
    }

    /**
     * Theme mode uses intensitySeekBar without a null check, so setSeekBar must be called before
     * the first selection in that mode. The int cast truncates, e.g. 0.555 gives 55.
     */
    public void applySelection(int position) {
        if (singleMode) {
            applyCameraFilter(position);
        } else {
            applyMakeupTheme(position);
            intensitySeekBar.setProgress((int) (intensity * 100));
            intensitySeekBar.setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Runs only when both the handler and the camera are set. The filter is reset to NONE first,
     * so positions above 2 leave no effect, while position 1, for example, ends with VIVID.
     */
    private void applyCameraFilter(int position) {
        if (makeupHandler != null) {
            if (cameraController != null) {
                cameraController.setEffectFilter(ArtAndSootItem.NONE);
                if (position == 0) {
                    cameraController.setEffectFilter(ArtAndSootItem.BEAUTIFY_FU_F);
                } else if (position == 1) {
                    cameraController.setEffectFilter(ArtAndSootItem.VIVID);
                } else if (position == 2) {
                    cameraController.setEffectFilter(ArtAndSootItem.FRESH);
                }
            }
        }
    }

    /**
     * Needs the handler, the camera and the seek bar. The previous makeup and foundation are
     * removed before the new theme is built from the item's type name. The effect filter is
     * cleared and rendered before the handler is installed as the filter chain, so the two effects
     * are not left stacked.
     */
    private void applyMakeupTheme(int position) {
        if (makeupHandler != null) {
            if (cameraController != null) {
                if (intensitySeekBar != null) {
                    makeupHandler.rmMakeupFilters();
                    makeupHandler.rmFundation();
                    themeName = items.get(position).getTypeName();
                    makeupHandler.makeTheme(themeName);
                    makeupHandler.setIsSuper(true);
                    cameraController.setEffectFilter(ArtAndSootItem.NONE);
                    cameraController.requestRender();
                    makeupHandler.setIntensity(intensity);
                    cameraController.setFilterChain(makeupHandler);
                    cameraController.requestRender();
                }
            }
        }
    }
    public SelectionHelper getSelectionHelper() {
        return selectionHelper;
    }
    /**
     * Created with the adapter and never replaced; shared by selection marking, click dispatch and
     * getSelectionHelper.
     */
    private final SelectionHelper selectionHelper = new SelectionHelper<>();
    /**
     * Clears the marks only; selectedPosition keeps its value.
     */
    public void releaseSelection() {
        if (selectionHelper != null) {
            selectionHelper.clear();
        }
    }
    private OnThemeActionListener themeActionListener;
    public void setThemeActionListener(OnThemeActionListener listener) {
        this.themeActionListener = listener;
    }

    @Override
    public void onItemTouch(View view, int position, Object item) {
        handleSelection(view, position, (GetMakeupStyleNames.StyleMapping) item);
    }

    /**
     * A touch on another item just scrolls the list there, leaving the list's selection callback
     * to apply it. A touch on the current item is reported as a reselect.
     */
    public void handleSelection(View view, int position, GetMakeupStyleNames.StyleMapping style) {
        if (position != selectedPosition) {
            if (coverFlow != null) {
                coverFlow.scrollToItem(position);
            }
        } else if (themeActionListener != null) {
            themeActionListener.onThemeReselected();
        }
    }
    @Override
    public void onItemLongClick(View view, int position, Object item) {
        handleLongClick(view, position, (GetMakeupStyleNames.StyleMapping) item);
    }
    /**
     * Long presses only notify the listener; the selection is not changed.
     */
    public void handleLongClick(View view, int position, GetMakeupStyleNames.StyleMapping style) {
        if (themeActionListener != null) {
            themeActionListener.onThemeLongPressed();
        }
    }
    @Override
    public void onItemClick(View view, int position, Object item) {
        handleClick(view, position, (GetMakeupStyleNames.StyleMapping) item);
    }
    /**
     * Clicks only notify the listener; the selection is not changed.
     */
    public void handleClick(View view, int position, GetMakeupStyleNames.StyleMapping style) {
        if (themeActionListener != null) {
            themeActionListener.onThemeClicked();
        }
    }
    /**
     * Every bound row sends its clicks through selectionHelper.dispatchClick, which feeds the
     * listener methods above.
     */
    @Override
    protected void bindExtra(BindingViewHolder holder, int position, Object item) {
        GetMakeupStyleNames.StyleMapping style = (GetMakeupStyleNames.StyleMapping) item;
        dispatchItemClick(holder, position, style);
    }

    protected void dispatchItemClick(BindingViewHolder holder, int position, GetMakeupStyleNames.StyleMapping style) {
        selectionHelper.dispatchClick(holder.itemView, position, style);
    }

    @SuppressLint("NewApi")
    @Override
    protected void bindItem(BindingViewHolder holder, int position, Object item) {
        GetMakeupStyleNames.StyleMapping style = (GetMakeupStyleNames.StyleMapping) item;
        applyTextShadow(holder, position, style);
    }

    /**
     * Gives each title a black shadow with radius 3 and offset (5, 5).
     */
    @SuppressLint("NewApi")
    protected void applyTextShadow(BindingViewHolder holder, int position, GetMakeupStyleNames.StyleMapping style) {
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        // Shadows on text need software layer rendering, hence the next line.
        tvTitle.setShadowLayer(3, 5, 5, tvTitle.getResources().getColor(R.color.black));
        tvTitle.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
