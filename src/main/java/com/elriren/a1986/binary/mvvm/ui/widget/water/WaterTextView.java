/*
 * Renders a watermark's vertical text from a WaterBean by choosing its visibility, colors, line
 * breaks, size, line spacing and typeface, then applying them to the inherited PreviewTextView.
 * Both setData overloads run the same steps; one takes the text from the bean and the other from
 * the caller. The text is stripped of spaces and cut into lines of getLimitline characters. When
 * the line count reaches getTextSizeLimit, the size and spacing multiplier are stepped down once
 * for each line at or past that limit. The two flag fields are only working state for that shrink
 * loop and are reset on each call.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;

@SuppressLint("AppCompatCustomView")
public class WaterTextView extends PreviewTextView {

    /**
     * True once the line spacing multiplier has dropped below 1 during the shrink loop.
     */
    private boolean islimitlineinterval = false;

    /**
     * True once the text size has dropped below 6 during the shrink loop.
     */
    private boolean istextSize = false;

    /**
     * Thirteen typefaces; getTextTypeface holds a 1-based index into this array, so usable values
     * run from "1" to "13".
     */
    private Typeface [] fonts ={ BaseAppliction.fontThird,BaseAppliction.fontFourth,
            BaseAppliction.fontFifth,BaseAppliction.fontSixth,BaseAppliction.fontSeventh,
            BaseAppliction.fontEighth,BaseAppliction.fontNinth,BaseAppliction.fontTenth,
            BaseAppliction.fontEleventh,BaseAppliction.fontTwelfth,BaseAppliction.fontThirteenth,
            BaseAppliction.fontFourteenth,BaseAppliction.fontFifteenth};


    public WaterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WaterTextView(Context context) {
        // Chains to the three-argument constructor with no attributes and a default style of 0.
        this(context,null);
    }

    public WaterTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public void setData(WaterBean waterBean) {
        //判断竖排文字是否添加0否 1是
        if (waterBean.getIsText().equals("0")){
            // "0" hides the view without keeping its space in the layout; any other value shows it
            // and fills it.
            if (waterBean.getIsVerticalText().equals("0")){
                this.setVisibility(GONE);
            } else {
                this.setVisibility(VISIBLE);
                //isTextStroke 为 0 时描边
                isStroke = waterBean.getIsTextStroke().equals("0") ?true:false;
                // Stroked text stores its fill and stroke colors in the inherited fields instead
                // of calling setTextColor. Both strings must be colors that Color.parseColor
                // accepts, or it throws IllegalArgumentException.
                if (isStroke){
                    textColor = Color.parseColor(waterBean.getTextColor());
                    strokeColor = Color.parseColor(waterBean.getTextStrokeColor());
                } else {
                    this.setTextColor(Color.parseColor(waterBean.getTextColor()));
                }
                // Start from the bean's size and line spacing multiplier; the loop below can only
                // lower them.
                float textSize = waterBean.getTextSize();
                float limitlineinterval = waterBean.getLimitlineinterval();
                istextSize = false;
                islimitlineinterval = false;
                String text;
                // Every space is removed, not just those at the ends, so chunking counts only the
                // remaining characters; "ab cd" becomes "abcd".
                String originalText = waterBean.getText().replace(" ","").trim();
                // Text no longer than getLimitline is used as it is, with no shrinking. A limit of
                // 0 would make the division below throw ArithmeticException.
                if (originalText.length()>waterBean.getLimitline()){
                    StringBuilder builder = new StringBuilder();
                    int textLine = originalText.length()/waterBean.getLimitline();
                    int remainder = originalText.length()%waterBean.getLimitline();
                    // rows counts a partial last line: 10 characters with a limit of 4 give
                    // textLine 2, remainder 2 and rows 3.
                    int rows = remainder == 0 ? textLine : textLine+1;
                    if (rows >= waterBean.getTextSizeLimit()){
                        // The loop runs more + 1 times: once for reaching the limit and once per
                        // extra row. With rows 5 and a limit of 3 it runs three times, so a size
                        // of 14 with an interval of 2 ends at 8.
                        int more = rows - waterBean.getTextSizeLimit();
                        for (int i = 0;i < more +1 ; i ++){
                            // Once a floor is crossed these flags stop the shrinking for the
                            // rest of this call; each call starts them afresh.
                            if (!istextSize){
                                textSize -= waterBean.getTextSizeLimitInterval();
                            }
                            if (!islimitlineinterval){
                                limitlineinterval -= waterBean.getReduceInterval();
                            }
                            // The floor is checked after subtracting, so a value can end below it:
                            // a size of 7 minus 2 gives 5, and then shrinking stops.
                            if (textSize<6f){
                                istextSize = true;
                            }
                            if (limitlineinterval<1f){
                                islimitlineinterval = true;
                            }
                        }
                    }
                    // With one full line the text splits into the first getLimitline characters
                    // and the rest. The rest is never empty here because the text is longer than
                    // the limit; 6 characters with a limit of 4 give "abcd\nef".
                    if (textLine == 1){
                        builder.append(originalText.substring(0, waterBean.getLimitline()));
                        builder.append("\n");
                        builder.append(originalText.substring(waterBean.getLimitline(), originalText.length()));
                    } else {    //处理折行
                        int startIndex = 0;
                        int endIndex = waterBean.getLimitline();
                        // Appends textLine full chunks joined by newlines, then any leftover chunk
                        // after one more newline; 10 characters with a limit of 4 give
                        // "abcd\nefgh\nij".
                        for (int i = 0; i < textLine; i++) {
                            builder.append(originalText.substring(startIndex, endIndex));
                            if (i != textLine - 1) {
                                builder.append("\n");
                            }
                            startIndex += waterBean.getLimitline();
                            endIndex += waterBean.getLimitline();
                        }
                        if (remainder != 0) {
                            builder.append("\n");
                            builder.append(originalText.substring(startIndex, originalText.length()));
                        }
                    }
                    text = builder.toString();
                } else {
                    text = originalText;
                }
                this.setText(text);
                this.setTextSize(textSize);
                // Adds no fixed extra spacing and uses limitlineinterval as the line height
                // multiplier.
                this.setLineSpacing(0,limitlineinterval);
                // "-1" or an empty string keeps the current typeface; any other value must parse
                // as an integer.
                if (!waterBean.getTextTypeface().equals("-1") && !waterBean.getTextTypeface().equals("")){
                    this.setTypeface(fonts[Integer.parseInt(waterBean.getTextTypeface())-1]);
                }

            }
        }

    }

    /**
     * Runs the same steps as the other overload, but the text comes from the originalText argument
     * instead of getText; the bean still supplies every other setting.
     */
    public void setData(WaterBean waterBean , String originalText) {
        //判断竖排文字是否添加0否 1是
        if (waterBean.getIsText().equals("0")){
            if (waterBean.getIsVerticalText().equals("0")){
                this.setVisibility(GONE);
            } else {
                this.setVisibility(VISIBLE);
                //isTextStroke 为 0 时描边
                isStroke = waterBean.getIsTextStroke().equals("0") ?true:false;
                if (isStroke){
                    textColor = Color.parseColor(waterBean.getTextColor());
                    strokeColor = Color.parseColor(waterBean.getTextStrokeColor());
                } else {
                    this.setTextColor(Color.parseColor(waterBean.getTextColor()));
                }
                float textSize = waterBean.getTextSize();
                float limitlineinterval = waterBean.getLimitlineinterval();
                istextSize = false;
                islimitlineinterval = false;
                String text;
                // Reassigns the parameter to its space-free form; the caller's string is unchanged
                // because Java strings are immutable.
                originalText = originalText.replace(" ","").trim();
                if (originalText.length()>waterBean.getLimitline()){
                    StringBuilder builder = new StringBuilder();
                    int textLine = originalText.length()/waterBean.getLimitline();
                    int remainder = originalText.length()%waterBean.getLimitline();
                    int rows = remainder == 0 ? textLine : textLine+1;
                    // Shrinks size and spacing exactly as the other overload does, with the same
                    // floors of 6 and 1.
                    if (rows >= waterBean.getTextSizeLimit()){
                        int more = rows - waterBean.getTextSizeLimit();
                        for (int i = 0;i < more +1 ; i ++){
                            if (!istextSize){
                                textSize -= waterBean.getTextSizeLimitInterval();
                            }
                            if (!islimitlineinterval){
                                limitlineinterval -= waterBean.getReduceInterval();
                            }
                            if (textSize<6f){
                                istextSize = true;
                            }
                            if (limitlineinterval<1f){
                                islimitlineinterval = true;
                            }
                        }
                    }
                    if (textLine == 1){
                        builder.append(originalText.substring(0, waterBean.getLimitline()));
                        builder.append("\n");
                        builder.append(originalText.substring(waterBean.getLimitline(), originalText.length()));
                    } else {    //处理折行
                        int startIndex = 0;
                        int endIndex = waterBean.getLimitline();
                        for (int i = 0; i < textLine; i++) {
                            builder.append(originalText.substring(startIndex, endIndex));
                            if (i != textLine - 1) {
                                builder.append("\n");
                            }
                            startIndex += waterBean.getLimitline();
                            endIndex += waterBean.getLimitline();
                        }
                        if (remainder != 0) {
                            builder.append("\n");
                            builder.append(originalText.substring(startIndex, originalText.length()));
                        }
                    }
                    text = builder.toString();
                } else {
                    text = originalText;
                }
                this.setText(text);
                this.setTextSize(textSize);
                this.setLineSpacing(0,limitlineinterval);
                if (!waterBean.getTextTypeface().equals("-1") && !waterBean.getTextTypeface().equals("")){
                    this.setTypeface(fonts[Integer.parseInt(waterBean.getTextTypeface())-1]);
                }

            }
        }

    }

}
