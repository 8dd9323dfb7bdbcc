/*
 * Draws one watermark preview: a background image loaded with Glide into iv_bg, optionally
 * overlaid by a horizontal WaterTextView and a VerticalTextView. setData picks the image and
 * decides whether the overlays are shown; a null bean leaves the view unchanged.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.elriren.a1986.app.util.LogUtils;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.ti.R;

import java.io.File;

public class WaterDisplayView extends RelativeLayout {
	private Context context;
	private ImageView iv_bg,ivScan;
	private WaterTextView tv;
	private VerticalTextView vTv;
	public WaterDisplayView(Context context) {
		this(context,null);
	}

	public WaterDisplayView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	/**
	 * The inflated layout must contain iv_bg, tv and v_tv of the cast types.
	 */
	public WaterDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context=context;
		inflate(context, R.layout.water_display_view,this);
		iv_bg = (ImageView) findViewById(R.id.iv_bg);
		tv = (WaterTextView) findViewById(R.id.tv);
		vTv = (VerticalTextView) findViewById(R.id.v_tv);
	}


	/**
	 * getIsTheme(), getType() and getIsText() must not return null, since equals is called on them
	 * directly.
	 */
	public void setData(WaterBean bean){
		if(bean!=null){
			LogUtils.e("Test676","getType="+bean.getType());
			// Theme watermarks show the theme picture only, so both text overlays are hidden.
			if (bean.getIsTheme().equals("0")) {//主题水印  单图片
				Glide.with(context).load(WatermarkUtil.getThemePicPath(bean)).into(iv_bg);
				tv.setVisibility(GONE);
				vTv.setVisibility(GONE);
			}else {
				// The image path depends on type: custom ones use the custom directory plus
				// getTextBgPic(), QR styles (isSan "0") use the QR image, and the rest use the
				// background image.
				Glide.with(getContext()).load(bean.getType().equals("自定义")?//自定义水印
							WatermarkUtil.getSaveFolderPath(bean) +File.separator+bean.getTextBgPic():
						"0".equals(bean.getIsSan())?WatermarkUtil.getSanPicPath(bean):WatermarkUtil.getWatermarkPicPath(bean))
						.into(iv_bg);
				// 自定义水印不叠加文字
				if(bean.getIsText().equals("0")&&!bean.getType().equals("自定义") ){
					// Showing vTv here is provisional: its setData hides it again when
					// getIsVerticalText() is not "0".
					tv.setVisibility(VISIBLE);
					vTv.setVisibility(VISIBLE);
					tv.setData(bean);
					vTv.setData(bean);
				}else{
					tv.setVisibility(GONE);
					vTv.setVisibility(GONE);
				}
			}
		}
	}
}
