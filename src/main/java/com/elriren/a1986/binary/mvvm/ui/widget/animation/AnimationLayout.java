/*
 * A RelativeLayout that animates itself between a shown and a hidden state by translation,
 * scaling, rotation or alpha, configured from XML attributes. The constructor reads the attributes
 * and posts a runnable so that init() runs later, when width and height are known. init() snaps
 * the view to the current state and builds paired in and out animators. start() then plays in or
 * out depending on the visibility and isStartIn flags, which the animator listeners update on
 * completion and forward to an optional AnimatorStatusManagerListener.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.elriren.a1986.R;

public class AnimationLayout extends RelativeLayout {

    private final int translation = 1;          //平移
    private final int zoom = 2;                 //缩放
    private final int rotation = 3;             //旋转
    private final int alpha = 4;                //叠加透明度

    /**
     * gravity is compared against these values 1 to 4, not Gravity constants; any other value,
     * such as the default Gravity.BOTTOM, leaves the translation and rotation animators unset, so
     * start() does nothing for those types.
     */
    private final int top = 1;                  //上
    private final int bottom = 2;               //下
    private final int left = 3;                 //左
    private final int right = 4;                //右

    /**
     * Its meaning depends on type: a fraction of height or width for translation, degrees for
     * rotation, the hidden scale for zoom and the hidden alpha for alpha.
     */
    private float offset;                       //距离
    private int duration;                       //时长
    private int gravity;                        //对齐方式
    private int type;                           //动画类型
    private boolean visibility;                 //控制状态
    /**
     * Set true when an in animation ends and false when an out one ends; together with visibility
     * it decides the direction of start().
     */
    private boolean isStartIn = false;          //动画进入状态

    private ObjectAnimator animatorIn;
    private ObjectAnimator animatorOut;
    private AnimatorSet animatorZoomIn;
    private AnimatorSet animatorZoomOut;

    private AnimatorStatusManagerListener listener;

    private InitLayoutListener initLayoutListener;

    public AnimationLayout(Context context) {
        this(context, null);
    }

    public AnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);

        // Posting defers init() to a later pass of the message queue so that getWidth() and
        // getHeight() can be non-zero once the view is laid out; in the constructor both are still
        // 0.
        post(runnable);
    }

    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            init();

            // Runs after the animators exist, so start() called from onFinish works.
            if (initLayoutListener != null) initLayoutListener.onFinish();
        }
    };

    //初始化参数
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AnimationView);

        // Defaults are offset 1.0 (the full size), 3000 ms, gravity Gravity.BOTTOM (80) and type 1
        // (translation).
        offset = array.getFloat(R.styleable.AnimationView_offset, 1.0F);
        duration = array.getInteger(R.styleable.AnimationView_run_duration, 3000);
        gravity = array.getInt(R.styleable.AnimationView_gravity, Gravity.BOTTOM);
        visibility = array.getBoolean(R.styleable.AnimationView_visibility, true);
        type = array.getInt(R.styleable.AnimationView_anim_type, translation);

        if (array != null) {
            array.recycle();
        }
    }

    //初始化动画对象
    private void init() {
        int width = getWidth();
        int height = getHeight();
        // The field keeps the attribute's fraction; a rerun from setVisibility converts it anew.
        float offset = this.offset;

        if (type == translation) {
            if (gravity == bottom) {
                // Example: height 200 and offset 0.5 give 100 px; hidden means translationY 100,
                // and the in animation runs from 100 to 0.
                offset = height * offset;
                setTranslationY(visibility ? 0 : offset);

                animatorIn = ObjectAnimator.ofFloat(this, "translationY", offset, 0);
                animatorOut = ObjectAnimator.ofFloat(this, "translationY", 0, offset);
            } else if (gravity == top) {
                offset = height * offset;
                // Top and left use the negated offset so the view hides above or to the left of
                // its place.
                setTranslationY(visibility ? 0 : -offset);

                animatorIn = ObjectAnimator.ofFloat(this, "translationY", -offset, 0);
                animatorOut = ObjectAnimator.ofFloat(this, "translationY", 0, -offset);
            } else if (gravity == left) {
                offset = width * offset;
                setTranslationX(visibility ? 0 : -offset);

                animatorIn = ObjectAnimator.ofFloat(this, "translationX", -offset, 0);
                animatorOut = ObjectAnimator.ofFloat(this, "translationX", 0, -offset);
            } else if (gravity == right) {
                offset = width * offset;
                setTranslationX(visibility ? 0 : offset);

                animatorIn = ObjectAnimator.ofFloat(this, "translationX", offset, 0);
                animatorOut = ObjectAnimator.ofFloat(this, "translationX", 0, offset);
            }

        } else if (type == zoom) {
            // Zoom uses offset directly as the scale factor, so 0.5 shows the hidden view at half
            // size.
            setScaleX(visibility ? 1 : offset);
            setScaleY(visibility ? 1 : offset);

            animatorZoomIn = new AnimatorSet();
            animatorZoomOut = new AnimatorSet();

            animatorZoomIn.playTogether(ObjectAnimator.ofFloat(this, "scaleX", offset, 1),
                    ObjectAnimator.ofFloat(this, "scaleY", offset, 1));

            animatorZoomOut.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1, offset),
                    ObjectAnimator.ofFloat(this, "scaleY", 1, offset));
        } else if (type == rotation) {
            // Rotation uses offset as degrees without multiplying it by a size; left rotates
            // counter-clockwise and right clockwise.
            if (gravity == left) {
                setRotation(visibility ? 0 : -offset);

                animatorIn = ObjectAnimator.ofFloat(this, "rotation", -offset, 0);
                animatorOut = ObjectAnimator.ofFloat(this, "rotation", 0, -offset);
            } else if (gravity == right) {
                setRotation(visibility ? 0 : offset);

                animatorIn = ObjectAnimator.ofFloat(this, "rotation", offset, 0);
                animatorOut = ObjectAnimator.ofFloat(this, "rotation", 0, offset);
            }
        } else if (type == alpha) {
            setAlpha(visibility ? 1 : offset);

            animatorIn = ObjectAnimator.ofFloat(this, "alpha", offset, 1);
            animatorOut = ObjectAnimator.ofFloat(this, "alpha", 1, offset);
        }

        // Zoom builds AnimatorSets while the other types build single ObjectAnimators, so each
        // pair gets its duration and listeners separately; a rerun of init() creates fresh
        // animators, so listeners do not stack on the old ones.
        if (animatorIn != null && animatorOut != null) {
            animatorIn.setDuration(duration);
            animatorOut.setDuration(duration);

            animatorIn.addListener(new AnimatorInListener());
            animatorOut.addListener(new AnimatorOutListener());
        }

        if (animatorZoomIn != null && animatorZoomOut != null) {
            animatorZoomIn.setDuration(duration);
            animatorZoomOut.setDuration(duration);

            animatorZoomIn.addListener(new AnimatorInListener());
            animatorZoomOut.addListener(new AnimatorOutListener());
        }
    }

    //设置显示隐藏
    public void setVisibility(boolean visibility) {
        // Removing a pending runnable first keeps init() from running twice; the repost rebuilds
        // the animators, snaps the view to the new state without animation and calls the init
        // listener again, while isStartIn keeps its current value.
        removeCallbacks(runnable);
        this.visibility = visibility;
        post(runnable);
    }

    //开始进入或退出动画，如果进入或是显示状态，直接退出，否则进入
    public void start() {
        // Example: a layout set hidden in XML starts with both flags false, so the first call
        // plays in; after that ends both flags are true and the next call plays out.
        if (!isStartIn && !visibility) {
            startIn();
        } else {
            startOut();
        }
    }

    private void startIn() {
        // The isStarted checks make a call during a running animation do nothing rather than
        // restart it; the type check chooses between the single animators and the zoom sets.
        if ((type == translation || type == rotation || type == alpha) && animatorIn != null && !animatorIn.isStarted()) {
            animatorIn.start();
        }

        if (type == zoom && animatorZoomIn != null && !animatorZoomIn.isStarted()) {
            animatorZoomIn.start();
        }
    }

    private void startOut() {
        if ((type == translation || type == rotation || type == alpha) && animatorOut != null && !animatorOut.isStarted()) {
            animatorOut.start();
        }

        if (type == zoom && animatorZoomOut != null && !animatorZoomOut.isStarted()) {
            animatorZoomOut.start();
        }
    }

    public void setOnAnimatorStatusManagerListener(AnimatorStatusManagerListener listener) {
        this.listener = listener;
    }

    private class AnimatorInListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
            if (listener != null) listener.inStart();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // The cancel callback below changes nothing, so these flags move only when an
            // animation ends.
            isStartIn = true;
            visibility = true;

            if (listener != null) listener.inEnd();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    private class AnimatorOutListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
            if (listener != null) listener.outStart();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            isStartIn = false;
            visibility = false;

            if (listener != null) listener.outEnd();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    public void setOnInitLayoutListener(InitLayoutListener initLayoutListener) {
        this.initLayoutListener = initLayoutListener;
    }

    /**
     * Called after each init() run, so it fires again after every setVisibility call.
     */
    public interface InitLayoutListener {
        void onFinish();
    }

    /**
     * Each pair brackets an in or out animation, and inEnd and outEnd are called after the flags
     * are updated.
     */
    public interface AnimatorStatusManagerListener {
        void inStart();

        void inEnd();

        void outStart();

        void outEnd();
    }
}
