/*
 * Turns a RelativeLayout into a panel that slides, scales, rotates or fades between a shown and a
 * hidden state, configured from XML attributes. The constructor reads the attributes and posts a
 * runnable, so the animators are built only after layout, when width and height are known.
 * toggle() then starts either the show or the hide animator, and the listeners flip the shared
 * visible and shown flags when an animation ends. Status and init listeners let callers react to
 * each phase. setVisibility(boolean) changes the starting state and rebuilds the animators.
 */
package com.example.smartalbums.albums.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.example.smartalbums.R;

/**
 * 可以实现动画效果的LayoutView
 */
public class AnimationLayout extends RelativeLayout {

    /**
     * 动画运行时间
     */
    private int runDuration;
    /**
     * 动画偏移量
     */
    private float offset;
    /**
     * 读取到的偏移比例，平移动画时按宽高换算
     */
    private float offsetRatio;
    /**
     * 平移的方向 上-下-左-右
     */
    private int gravity;

    /**
     * Selects the branch in setupAnimators: 1 translate, 2 scale, 3 rotate, 4 alpha. The other
     * numbers build no animators.
     */
    private int animType;

    /**
     * 平移动画 - 动画类型
     */
    private final int typeTranslate = 1;
    /**
     * 缩放动画 - 动画类型
     */
    private final int typeScale = 2;
    /**
     * 旋转动画 - 动画类型
     */
    private final int typeRotate = 3;
    /**
     * 透明度动画 - 动画类型
     */
    private final int typeAlpha = 4;

    /**
     * 平移动画 - 从下到上、从上到下
     */
    private final int gravityTop = 1;
    /**
     * Default gravity when the attribute is absent, so a plain translate layout hides downward.
     */
    private final int gravityBottom = 2;
    /**
     * 平移动画 - 从左到右、从右到左
     */
    private final int gravityLeft = 3;
    private final int gravityRight = 4;

    /**
     * View当前是否是可见的
     */
    private boolean visible;
    /**
     * View是否正在展示
     */
    private boolean shown = false;

    /**
     * View显示时动画
     */
    private ObjectAnimator showAnimator;
    /**
     * Scale needs two property animators at once, so the scale type uses showSet and hideSet
     * instead of showAnimator and hideAnimator.
     */
    private AnimatorSet showSet;
    /**
     * Views隐藏时动画
     */
    private ObjectAnimator hideAnimator;
    private AnimatorSet hideSet;

    /**
     * Optional; each callback checks it for null, so leaving it unset only skips the
     * notifications.
     */
    private AnimatorStatusListener statusListener;
    /**
     * Called after every run of layoutRunnable, so it fires again after each setVisibility call.
     */
    private InitLayoutListener initLayoutListener;

    public AnimationLayout(Context context) {
        this(context, null);
    }

    public AnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chain ends here, so attributes are always read before the first layout
     * pass.
     */
    public AnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
        // Posting defers setupAnimators until after the first layout, because getWidth() and
        // getHeight() return 0 before that.
        this.post(layoutRunnable);
    }

    /**
     * 读取参数设置
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // The layout must be declared with the AnimationView styleable; each read below falls back
        // to its default when the attribute is missing.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AnimationView);
        offset = array.getFloat(R.styleable.AnimationView_offset, 1.0f);
        // Keeps the raw attribute value, because offset is overwritten with a pixel distance in
        // the translate branch.
        offsetRatio = offset;
        // Duration in milliseconds; it is shared by the show and hide animations.
        runDuration = array.getInteger(R.styleable.AnimationView_run_duration, 3000);
        gravity = array.getInt(R.styleable.AnimationView_gravity, gravityBottom);
        visible = array.getBoolean(R.styleable.AnimationView_visibility, true);
        // Default 1 means a translate animation.
        animType = array.getInt(R.styleable.AnimationView_anim_type, 1);
        if (array != null){
            array.recycle();
        }
    }

    /**
     * Rebuilt animators replace the old ones on each run, and the init listener is notified only
     * after they exist.
     */
    private Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            setupAnimators();
            if (initLayoutListener != null) {
                initLayoutListener.onInitLayout();
            }
        }
    };

    // 初始化显示与隐藏动画，不可见时先将View移到隐藏位置
    private void setupAnimators() {
        // Only the translate branch uses width and height; the other types use offset as an
        // absolute value.
        int width = getWidth();
        int height = getHeight();
        if (animType == typeTranslate) {
            if (gravity == gravityBottom) {
                // Ratio times size gives the travel in pixels. For example, ratio 1.0 and height
                // 300 give offset 300, so show runs translationY 300→0 and hide runs 0→300.
                offset = height * offsetRatio;
                // 将View置于底部
                if (!visible) {
                    // A hidden layout is moved straight to the end position with no animation, so
                    // the first show starts from where the view already is.
                    setTranslationY(offset);
                }
                showAnimator = ObjectAnimator.ofFloat(this,
                        "translationY", offset, 0);
                hideAnimator = ObjectAnimator.ofFloat(this,
                        "translationY", 0, offset);
            } else if (gravity == gravityTop) {
                offset = height * offsetRatio;
                // 将View置于顶部
                if (!visible) {
                    // Top gravity uses the negative offset, so the view travels upward out of
                    // place.
                    setTranslationY(-offset);
                }
                showAnimator = ObjectAnimator.ofFloat(this,
                        "translationY", -offset, 0);
                hideAnimator = ObjectAnimator.ofFloat(this,
                        "translationY", 0, -offset);
            } else if (gravity == gravityLeft) {
                offset = width * offsetRatio;
                if (!visible) {
                    setTranslationX(-offset);
                }
                showAnimator = ObjectAnimator.ofFloat(this,
                        "translationX", -offset, 0);
                hideAnimator = ObjectAnimator.ofFloat(this,
                        "translationX", 0, -offset);
            } else if (gravity == gravityRight) {
                offset = width * offsetRatio;
                if (!visible) {
                    setTranslationX(offset);
                }
                showAnimator = ObjectAnimator.ofFloat(this,
                        "translationX", offset, 0);
                hideAnimator = ObjectAnimator.ofFloat(this,
                        "translationX", 0, offset);
            }
        } else if (animType == typeScale) {
            // For scale, offset is a scale factor. With the default 1.0, show and hide animate 1→1
            // and nothing visibly changes.
            if (!visible) {
                setScaleX(offset);
                setScaleY(offset);
            }
            showSet = new AnimatorSet();
            hideSet = new AnimatorSet();
            showSet.playTogether(ObjectAnimator.ofFloat(this, "scaleX", offset, 1),
                    ObjectAnimator.ofFloat(this, "scaleY", offset, 1));
            hideSet.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1, offset),
                    ObjectAnimator.ofFloat(this, "scaleY", 1, offset));
        } else if (animType == typeRotate) {
            // Here offset is read as degrees. Only left and right gravity build rotation
            // animators; any other gravity leaves them null, so showAnimation and hideAnimation
            // start nothing.
            if (gravity == gravityLeft) {
                if (!visible) {
                    setRotation(-offset);
                }
                showAnimator = ObjectAnimator.ofFloat(this, "rotation", -offset, 0f);
                hideAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, -offset);
            } else if (gravity == gravityRight) {

                if (!visible) {
                    setRotation(offset);
                }
                showAnimator = ObjectAnimator.ofFloat(this, "rotation", offset, 0f);
                hideAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, offset);
            }
        } else if (animType == typeAlpha) {
            // For alpha, offset is the hidden opacity. For example, 0 fades fully out, and show
            // then runs alpha 0→1.
            if (!visible) {
                setAlpha(offset);
            }
            showAnimator = ObjectAnimator.ofFloat(this, "alpha", offset, 1f);
            hideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, offset);
        }
        // The pair is null when no branch above assigned it, so duration and listeners are applied
        // only when an animation was built.
        if (showAnimator != null && hideAnimator != null) {
            showAnimator.setDuration(runDuration);
            hideAnimator.setDuration(runDuration);
            showAnimator.addListener(new ShowAnimatorListener());
            hideAnimator.addListener(new HideAnimatorListener());
        }
        // The sets are non-null only after the scale branch has run at least once.
        if (showSet != null && hideSet != null) {
            showSet.setDuration(runDuration);
            hideSet.setDuration(runDuration);
            showSet.addListener(new ShowAnimatorListener());
            hideSet.addListener(new HideAnimatorListener());
        }
    }

    /**
     * 设置关联View显示时可见隐藏时不可见，同时执行动画
     */
    public void setVisibility(boolean visibility) {
        // Dropping any pending run avoids building the animators twice. The re-posted run snaps
        // the view to the hidden or rest position for the new flag but starts no animation.
        removeCallbacks(layoutRunnable);
        visible = visibility;
        post(layoutRunnable);
    }

    // 切换显示与隐藏
    public void toggle() {
        // Both flags must be false to show. With the default visibility=true, the first toggle
        // hides. A show's end sets both flags true, and a hide's end sets both false, so calls
        // alternate after each animation completes.
        if (!shown && !visible) {
            showAnimation();
        } else {
            hideAnimation();
        }
    }

    // Show the views with animation
    private void showAnimation() {
        // The isStarted guard ignores a toggle while the same animation is still running, rather
        // than restarting it.
        if ((animType == typeTranslate || animType == typeRotate || animType == typeAlpha)
                && showAnimator != null && !showAnimator.isStarted()) {
            showAnimator.start();
        }
        // Only the scale type runs the set, matching the branch that created it.
        if (animType == typeScale && showSet != null && !showSet.isStarted()) {
            showSet.start();
        }
    }

    // Hide the views with animation
    private void hideAnimation() {
        if ((animType == typeTranslate || animType == typeRotate || animType == typeAlpha)
                && hideAnimator != null && !hideAnimator.isStarted()) {
            hideAnimator.start();
        }
        if (animType == typeScale && hideSet != null && !hideSet.isStarted()) {
            hideSet.start();
        }
    }

    private class ShowAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
            // Notify the start of show view with animation
            if (statusListener != null) {
                statusListener.onShowStart();
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Flags change only when the animation ends, so a toggle during a show still sees the
            // hidden state and calls showAnimation, which the isStarted guard ignores.
            shown = true;
            visible = true;
            if (statusListener != null) {
                // Notify the end of show view with animation
                statusListener.onShowEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    private class HideAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
            // Notify the start of hide view with animation
            if (statusListener != null) {
                statusListener.onHideStart();
            }

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Cancel leaves the flags untouched; only a completed hide marks the layout as hidden.
            shown = false;
            visible = false;
            if (statusListener != null) {
                // Notify the end of hide view with animation
                statusListener.onHideEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * Replaces any earlier listener; passing null turns the notifications off.
     */
    public void setOnAnimatorStatusManagerListener(AnimatorStatusListener animatorStatusListener) {
        statusListener = animatorStatusListener;
    }

    public void setOnInitLayoutListener(InitLayoutListener layoutListener) {
        initLayoutListener = layoutListener;
    }

    /**
     * Start callbacks fire when the animator starts, and end callbacks fire after the flags are
     * updated.
     */
    public interface AnimatorStatusListener {
        void onShowStart();

        void onShowEnd();

        void onHideStart();

        void onHideEnd();
    }

    /**
     * Tells the caller that the animators now exist and the layout has been placed in its initial
     * position.
     */
    public interface InitLayoutListener {
        void onInitLayout();
    }
}
