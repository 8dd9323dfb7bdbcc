/*
 * Splits one watermark caption into up to three stacked PreviewTextView rows and styles them from
 * a WaterBean. Either setData overload removes spaces from the text and cuts it into chunks of
 * getLimitline() characters. It joins the chunks with single spaces, splits them again and fills
 * the rows top to bottom. Once the row count reaches getTextSizeLimit(), it lowers the text size
 * by getTextSizeLimitInterval() once per row from that count on, until the size drops below 6. It
 * then applies color, optional stroke and a font from the fonts table. The two overloads differ
 * only in reading the text from the bean or from a parameter.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.app.util.LogUtils;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.ti.R;

public class VerticalTextView extends LinearLayout {
	/**
	 * A caption of one row uses only vTv2 and hides the other two; two rows fill vTv1 and vTv2 and
	 * hide vTv3.
	 */
	private PreviewTextView vTv1,vTv2,vTv3;
	/**
	 * Both shrink flags are set once a floor is crossed and stop the shrinking for the rest of that
	 * setData call; each call starts them afresh.
	 */
	private boolean islimitlineinterval=false;//行间距已缩到下限
	private boolean istextSize=false;//字号已缩到下限
	/**
	 * Indexed by the bean's 1-based getTextTypeface() value, so "1" selects fontThird and "13"
	 * fontFifteenth; it holds whatever BaseAppliction's static fonts contain when this view is
	 * constructed.
	 */
	private Typeface[] fonts= new Typeface[]{BaseAppliction.fontThird, BaseAppliction.fontFourth, BaseAppliction.fontFifth,
			BaseAppliction.fontSixth, BaseAppliction.fontSeventh, BaseAppliction.fontEighth, BaseAppliction.fontNinth,
			BaseAppliction.fontTenth, BaseAppliction.fontEleventh, BaseAppliction.fontTwelfth,
			BaseAppliction.fontThirteenth, BaseAppliction.fontFourteenth, BaseAppliction.fontFifteenth};
	public VerticalTextView(Context context) {
		this(context,null);
	}

	public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	/**
	 * The inflated layout must provide v_tv_1, v_tv_2 and v_tv_3 as PreviewTextView instances, or
	 * these casts fail.
	 */
	public VerticalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.vertical_text_view,this);
		vTv1 = (PreviewTextView) findViewById(R.id.v_tv_1);
		vTv2 = (PreviewTextView) findViewById(R.id.v_tv_2);
		vTv3 = (PreviewTextView) findViewById(R.id.v_tv_3);
	}

	/**
	 * Does nothing unless getIsText() is "0", and hides the whole view when getIsVerticalText() is
	 * not "0"; the bean's string getters compared here must not return null.
	 */
	public void setData(WaterBean bean) {
		if (bean.getIsText().equals("0")) {
			if(!bean.getIsVerticalText().equals("0")){//当前隐藏了 竖直文字
				setVisibility(GONE);
				return;
			}
			setVisibility(VISIBLE);
			// Stroke mode ("0") sets fill and stroke colors through PreviewTextView's own setters,
			// otherwise stroke is turned off and the plain text color is used; Color.parseColor
			// throws IllegalArgumentException on an unparseable color string.
			if (bean.getIsTextStroke().equals("0")) {
				// 给TextView上的字体 加上描边
				vTv1.setStroke(true);
				vTv2.setStroke(true);
				vTv3.setStroke(true);
				vTv1.setTvColor(Color.parseColor(bean.getTextColor()));
				vTv2.setTvColor(Color.parseColor(bean.getTextColor()));
				vTv3.setTvColor(Color.parseColor(bean.getTextColor()));
				vTv1.setTvStrokeColor(Color.parseColor(bean.getTextStrokeColor()));
				vTv2.setTvStrokeColor(Color.parseColor(bean.getTextStrokeColor()));
				vTv3.setTvStrokeColor(Color.parseColor(bean.getTextStrokeColor()));
			} else {
				vTv1.setStroke(false);
				vTv2.setStroke(false);
				vTv3.setStroke(false);
				vTv1.setTextColor(Color.parseColor(bean.getTextColor()));
				vTv2.setTextColor(Color.parseColor(bean.getTextColor()));
				vTv3.setTextColor(Color.parseColor(bean.getTextColor()));
			}
			float tmpSize = bean.getTextSize();
			float tempInterval = bean.getLimitlineinterval();
			istextSize = false;
			islimitlineinterval = false;
			// trim then drops any other leading or trailing whitespace, such as tabs or newlines.
			String text = bean.getText().replace(" ", "").trim();
			//判断字符串长度是否大于 每行最大限制 的字符数
			if (text.length() > bean.getLimitline()) {
				// Reached only when the text is longer than one row; a getLimitline() of 0 would
				// throw ArithmeticException in the division below.
				StringBuilder sb = new StringBuilder();
				// Example with limit 4 and 10 characters: lineSize 2, remainder 2, totalLines 3.
				int lineSize=text.length() / bean.getLimitline(); //完整的行数
				int remainder =  text.length() % bean.getLimitline();
				int totalLines = remainder!=0 ? lineSize+1 : lineSize;
				//如果行数已经超过限定文字大小的 行数
				if(totalLines>=bean.getTextSizeLimit()){
					//多了几行
					int beyond = totalLines - bean.getTextSizeLimit();
					// Runs beyond + 1 times. Example: limit 2, 3 rows, size 14 and interval 3 give
					// two steps, 14 to 11 to 8.
					for (int i=0;i<beyond+1;i++){
						if (!istextSize) {
							tmpSize -= bean.getTextSizeLimitInterval();
						}
						if (!islimitlineinterval) {
							tempInterval -= bean.getReduceInterval();
						}
						// The floor is checked after subtracting, so the size can end below 6:
						// from 8 with interval 3 it becomes 5 and then stays there.
						if (tmpSize < 6) {
							istextSize = true;
						}
						if (tempInterval < 1) {
							islimitlineinterval = true;
						}
					}
				}
				// One full row plus a non-empty tail, as the text is longer than one row but
				// shorter than two; with limit 4, "ABCDEF" becomes "ABCD EF".
				if(lineSize==1){//只有一整行：拆成首行和剩余部分
					sb.append(text.substring(0, bean.getLimitline()));
					sb.append(" ");
					sb.append(text.substring(bean.getLimitline(), text.length()));
				}else {
					// start and end advance by getLimitline() each pass, and no separator follows
					// the last full chunk, so the remainder adds its own; with limit 4,
					// "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
					int start = 0;
					int end = bean.getLimitline();
					for (int k=0;k<lineSize;k++){
						String substring = text.substring(start, end);
						sb.append(substring);
						if(k!=lineSize-1){
							sb.append(" ");
						}
						start+=bean.getLimitline();
						end+=bean.getLimitline();
					}
					if(remainder!=0){
						sb.append(" ").append(text.substring(start,text.length()));
					}
				}
				LogUtils.e("Test666","sb="+sb.toString());
				// 取出加上 “ ”  行分隔符 后的 字符 每一行都显示在 一个 TextView上
				// The text's own spaces were removed above, so only these separators split it.
				String[] lines = sb.toString().split(" ");
				// At least two pieces always arrive here, since the text is longer than one row;
				// pieces past the third are not shown.
				if (lines.length > 0) {
					if (lines.length == 2) {
						vTv1.setText(lines[0]);
						vTv2.setText(lines[1]);
						vTv1.setVisibility(VISIBLE);
						vTv3.setVisibility(GONE);
					} else if (lines.length >= 3) {
						vTv3.setVisibility(VISIBLE);
						vTv1.setVisibility(VISIBLE);
						vTv1.setText(lines[0]);
						vTv2.setText(lines[1]);
						vTv3.setText(lines[2]);
					}
				}
			} else {
				// Text of up to getLimitline() characters, including empty text, goes to vTv2
				// alone at the bean's own size, since no shrinking ran.
				vTv1.setVisibility(GONE);
				vTv3.setVisibility(GONE);
				vTv2.setText(text);
			}
			// Applied on every path, so a short caption replaces any smaller size left by an
			// earlier call.
			vTv1.setTextSize( tmpSize);
			vTv2.setTextSize( tmpSize);
			vTv3.setTextSize( tmpSize);
			// "-1" or empty keeps the rows' current typeface; any other value must parse as an
			// integer from 1 to 13, or parseInt or the array index throws.
			if (!bean.getTextTypeface().equals("-1")&&!bean.getTextTypeface().equals("")) {
				vTv1.setTypeface(fonts[Integer.parseInt(bean.getTextTypeface())-1]);
				vTv2.setTypeface(fonts[Integer.parseInt(bean.getTextTypeface())-1]);
				vTv3.setTypeface(fonts[Integer.parseInt(bean.getTextTypeface())-1]);
			}
		}
	}

	/**
	 * Same rendering as setData(WaterBean) but with the caption passed in, which must not be null;
	 * it also logs whether the vertical text is shown.
	 */
	public void setData(WaterBean bean,String text){
		if (bean.getIsText().equals("0")) {
			if(!bean.getIsVerticalText().equals("0")){//当前隐藏了 竖直文字
				setVisibility(GONE);
				LogUtils.e("Test666","竖直文字隐藏");
				return;
			}
			setVisibility(VISIBLE);
			LogUtils.e("Test666","竖直文字显示");
			LogUtils.e("Test666","text="+text);
			if (bean.getIsTextStroke().equals("0")) {
				// 给TextView上的字体 加上描边
				vTv1.setStroke(true);
				vTv2.setStroke(true);
				vTv3.setStroke(true);
				vTv1.setTvColor(Color.parseColor(bean.getTextColor()));
				vTv2.setTvColor(Color.parseColor(bean.getTextColor()));
				vTv3.setTvColor(Color.parseColor(bean.getTextColor()));
				vTv1.setTvStrokeColor(Color.parseColor(bean.getTextStrokeColor()));
				vTv2.setTvStrokeColor(Color.parseColor(bean.getTextStrokeColor()));
				vTv3.setTvStrokeColor(Color.parseColor(bean.getTextStrokeColor()));
			} else {
				vTv1.setStroke(false);
				vTv2.setStroke(false);
				vTv3.setStroke(false);
				vTv1.setTextColor(Color.parseColor(bean.getTextColor()));
				vTv2.setTextColor(Color.parseColor(bean.getTextColor()));
				vTv3.setTextColor(Color.parseColor(bean.getTextColor()));
			}
			float tmpSize = bean.getTextSize();
			float tempInterval = bean.getLimitlineinterval();
			istextSize = false;
			islimitlineinterval = false;
			String trimmedText = text.replace(" ", "").trim();
			//判断字符串长度是否大于 每行最大限制 的字符数
			if (trimmedText.length() > bean.getLimitline()) {
				StringBuilder sb = new StringBuilder();
				int lineSize=trimmedText.length() / bean.getLimitline(); //完整的行数
				int remainder =  trimmedText.length() % bean.getLimitline();
				int totalLines = remainder!=0 ? lineSize+1 : lineSize;
				//如果行数已经超过限定文字大小的 行数
				if(totalLines>=bean.getTextSizeLimit()){
					//多了几行
					int beyond = totalLines - bean.getTextSizeLimit();
					// Same shrink as the other overload: one step per row from the
					// getTextSizeLimit()-th, stopping once the size drops below 6.
					for (int i=0;i<beyond+1;i++){
						if (!istextSize) {
							tmpSize -= bean.getTextSizeLimitInterval();
						}
						if (!islimitlineinterval) {
							tempInterval -= bean.getReduceInterval();
						}
						if (tmpSize < 6) {
							istextSize = true;
						}
						if (tempInterval < 1) {
							islimitlineinterval = true;
						}
					}
				}
				if(lineSize==1){//只有一整行：拆成首行和剩余部分
					sb.append(trimmedText.substring(0, bean.getLimitline()));
					sb.append(" ");
					sb.append(trimmedText.substring(bean.getLimitline(), trimmedText.length()));
				}else {
					int start = 0;
					int end = bean.getLimitline();
					for (int k=0;k<lineSize;k++){
						String substring = trimmedText.substring(start, end);
						sb.append(substring);
						if(k!=lineSize-1){
							sb.append(" ");
						}
						start+=bean.getLimitline();
						end+=bean.getLimitline();
					}
					if(remainder!=0){
						sb.append(" ").append(trimmedText.substring(start,trimmedText.length()));
					}
				}
				LogUtils.e("Test666","sb="+sb.toString());
				// 取出加上 “ ”  行分隔符 后的 字符 每一行都显示在 一个 TextView上
				// The text's own spaces were removed above, so only these separators split it.
				String[] lines = sb.toString().split(" ");
				if (lines.length > 0) {
					if (lines.length == 2) {
						vTv1.setText(lines[0]);
						vTv2.setText(lines[1]);
						vTv1.setVisibility(VISIBLE);
						vTv3.setVisibility(GONE);
					} else if (lines.length >= 3) {
						vTv3.setVisibility(VISIBLE);
						vTv1.setVisibility(VISIBLE);
						vTv1.setText(lines[0]);
						vTv2.setText(lines[1]);
						vTv3.setText(lines[2]);
					}
				}
			} else {
				vTv1.setVisibility(GONE);
				vTv3.setVisibility(GONE);
				vTv2.setText(trimmedText);
			}
			vTv1.setTextSize( tmpSize);
			vTv2.setTextSize( tmpSize);
			vTv3.setTextSize( tmpSize);
			if (!bean.getTextTypeface().equals("-1")&&!bean.getTextTypeface().equals("")) {
				vTv1.setTypeface(fonts[Integer.parseInt(bean.getTextTypeface())-1]);
				vTv2.setTypeface(fonts[Integer.parseInt(bean.getTextTypeface())-1]);
				vTv3.setTypeface(fonts[Integer.parseInt(bean.getTextTypeface())-1]);
			}
		}
	}
}
