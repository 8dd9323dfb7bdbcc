package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.elriren.a1986.app.BaseAppliction;

/**
 * Text of a watermark. With the stroke on, it draws its text outlined in strokeColor and filled
 * with textColor; otherwise it draws like a plain TextView. The position setters take the tab
 * index of pop_custom_text's font, colour and stroke rows.
 */
@SuppressLint("AppCompatCustomView")
public class PreviewTextView extends TextView {

    /** The colours of the text colour tabs, in tab order. */
    private static final int[] TEXT_COLORS = {0xffffffff, 0xff000000, 0xffea5a65, 0xffffd600, 0xff1e88e5};

    /** The colours of the stroke colour tabs, in tab order. */
    private static final int[] STROKE_COLORS = {0xff000000, 0xffffffff, 0xffea5a65, 0xffffd600, 0xff1e88e5};

    /**
     * While false, onDraw hands off to TextView and the stroke colour is never used.
     */
    protected boolean isStroke = false;

    protected int textColor = TEXT_COLORS[0];

    protected int strokeColor = STROKE_COLORS[0];

    /** The fonts WaterTextBottom puts on the font tabs, in the same order. */
    private Typeface[] fonts = {BaseAppliction.fontThird, BaseAppliction.fontFourth,
            BaseAppliction.fontFifth, BaseAppliction.fontSixth, BaseAppliction.fontSeventh,
            BaseAppliction.fontEighth, BaseAppliction.fontNinth};

    public PreviewTextView(Context context) {
        this(context, null);
    }

    public PreviewTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStroke(boolean stroke) {
        isStroke = stroke;
        invalidate();
    }

    /**
     * The field is kept as well as setTextColor because the stroked draw overwrites the paint
     * colour and reads the fill colour back from here.
     */
    public void setTvColor(int color) {
        textColor = color;
        setTextColor(color);
    }

    /**
     * Only onDraw reads strokeColor, so a redraw has to be requested here.
     */
    public void setTvStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /**
     * position runs 0 to 6; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void setTextFont(int position) {
        setTypeface(fonts[position]);
    }

    /**
     * position runs 0 to 4; any other value throws.
     */
    public void setTextColorPosition(int position) {
        setTvColor(TEXT_COLORS[position]);
    }

    /**
     * position runs 0 to 4, indexing STROKE_COLORS rather than TEXT_COLORS.
     */
    public void setStrokeColor(int position) {
        setTvStrokeColor(STROKE_COLORS[position]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (!isStroke || layout == null) {
            // Before the first measure there is no layout to stroke.
            super.onDraw(canvas);
            return;
        }
        // The layout is drawn twice with the view's own paint: the outline first, then the fill.
        int space = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom() - layout.getHeight();
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        // Example: height 200, paddings 10 and 10 and layout 100 give space 80, so TOP gives 0,
        // BOTTOM 80 and anything else 40. Text taller than the box starts at the top.
        int offset = space <= 0 || gravity == Gravity.TOP ? 0 : gravity == Gravity.BOTTOM ? space : space / 2;
        TextPaint paint = getPaint();
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + offset);
        paint.setStyle(Paint.Style.STROKE);
        // This is one eighth of the text size, so 48px text gets a 6px stroke, half of it outside
        // the glyph edge.
        paint.setStrokeWidth(getTextSize() / 8);
        paint.setColor(strokeColor);
        layout.draw(canvas);
        // The fill is drawn second so it covers the inner half of the stroke and leaves only an
        // outline around it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        layout.draw(canvas);
        canvas.restore();
    }
}
