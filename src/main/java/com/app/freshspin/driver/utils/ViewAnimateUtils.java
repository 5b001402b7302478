/*
 * Static helpers that start view animations: height expand and collapse driven by per-frame layout
 * changes, press-to-shrink touch feedback, color fades through ArgbEvaluator, rotations, and XML
 * animations loaded from app resources. No state is kept between calls; each method builds and
 * starts its own animator or Animation on the view it is given. Several methods do nothing on a
 * null view, while expand, collapse and the slide helpers assume a non-null view with layout
 * params, and expand also needs a parent that has already been laid out.
 */
package com.app.freshspin.driver.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.freshspin.driver.R;

public class ViewAnimateUtils {

    public enum ScaleSize {
        SMALL, NORMAL, BIG
    }

    /**
     * Grows v from 1px to its natural height and ends at WRAP_CONTENT, so later content changes
     * still resize it.
     */
    public static void expand(final View v) {
        // Measures the full content height at the parent's width before shrinking, so the
        // animation knows where to stop.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // Starting at 1px before making the view visible keeps it from being drawn at full height
        // before the first animation frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        // The duration treats the height in dp as milliseconds: 300px at density 2.0 gives 150 ms,
        // and a zero-height view gets a 0 ms animation.
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT instead of the measured pixels, so the
                // view keeps following its content after the animation ends.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks v from its current measured height to zero and then hides it; the view needs a prior
     * layout pass, since an unmeasured view reads 0 and finishes at once.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame sets GONE without resetting the height, so the layout params
                // keep the last shrunk value until something like expand overwrites it.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // E.g. with initialHeight 200 at interpolatedTime 0.25, the height becomes 200
                    // - 50 = 150.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * The zoom animation is loaded once and reused for every press: ACTION_DOWN starts it and
     * ACTION_UP clears it, so the view snaps back to its normal scale.
     */
    public static void setOnTouchZoomOutListener(Context context, final View view, ScaleSize scaleSize) {
        if (view != null) {
            final Animation animationZoomOut = getAnimation(context, scaleSize);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, final MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            view.startAnimation(animationZoomOut);

                            break;
                        }
                        case MotionEvent.ACTION_UP:
                            view.clearAnimation();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the view's own click and
                    // press handling still runs.
                    return false;
                }
            });
        }
    }

    /**
     * Plays an XML animation from resources; a null view is ignored.
     */
    public static void setShakeViewAnimation(Context context, final View view) {
        if (view != null)
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_buzz_rotate));
    }

    public static void setBounceZoomAnimation(Context context, final View view) {
        if (view != null)
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_bounce_in_extra));
    }

    /**
     * Flashes the background red and fades it back over 1.5 s to the previous color; a background
     * that is not a ColorDrawable is treated as TRANSPARENT, and the view ends with a plain color
     * background.
     */
    public static void setFadeInOutBackgroundRedColorAnimation(Context context, final View view) {
        if (view != null) {
            Drawable background = view.getBackground();
            int color = Color.TRANSPARENT;
            if (background instanceof ColorDrawable)
                color = ((ColorDrawable) background).getColor();
            ObjectAnimator colorFade = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), ContextCompat.getColor(context, android.R.color.holo_red_light), color);
            colorFade.setDuration(1500);
            colorFade.start();
        }
    }

    public static void setFadeInOutTextRedColorAnimation(Context context, final View view) {
        // Text and hint colors are read before either animation starts, so each fade runs from red
        // back to the value the view had before the call, both over 1.5 s.
        if (view != null && view instanceof TextView) {
            TextView tv_curr = ((TextView) view);
            int color = tv_curr.getCurrentTextColor();
            int hint_color = tv_curr.getCurrentHintTextColor();

            ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(context, android.R.color.holo_red_light), color);
            colorAnim.setDuration(1500);

            //Use the listener to change the color on each update
            colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ((TextView) view).setTextColor(((Integer) animation.getAnimatedValue()).intValue());
                }
            });

            colorAnim.start();

            ValueAnimator colorAnimHint = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(context, android.R.color.holo_red_light), hint_color);
            colorAnimHint.setDuration(1500);

            //Use the listener to change the color on each update
            colorAnimHint.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ((TextView) view).setHintTextColor(((Integer) animation.getAnimatedValue()).intValue());
                }
            });

            colorAnimHint.start();
        }
    }

    public static ObjectAnimator setBackgroundColorChangeAnimation(final View view, long animTime, boolean infinity, Object... colorList) {
        if (view != null) {
            // colorList holds color ints boxed as Objects for ArgbEvaluator; e.g. RED then BLUE
            // fades red to blue over animTime, and with infinity the fade restarts from red each
            // cycle.
            ObjectAnimator colorAnim = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), colorList);
            colorAnim.setDuration(animTime);
            if (infinity) {
                colorAnim.setRepeatCount(Animation.INFINITE);
                colorAnim.setRepeatMode(Animation.RESTART);
                colorAnim.setInterpolator(new LinearInterpolator());
            }
            colorAnim.start();
            // The caller gets the animator so it can cancel an endless loop; null means no view
            // was given and nothing started.
            return colorAnim;
        }
        return null;
    }

    public static void setFadeInOutTextCustomColorAnimation(final View view, final long animTime, Object... colorList) {
        if (view != null && view instanceof TextView) {
            // Like the background variant but targets textColor, runs once and returns nothing, so
            // the caller has no handle to stop it.
            ObjectAnimator colorAnim = ObjectAnimator.ofObject(view, "textColor", new ArgbEvaluator(), colorList);
            colorAnim.setDuration(animTime);
            colorAnim.start();
        }
    }

    public static void continuouslyRotateViewAnimation(View view, long rotateSpeed, boolean infinity) {
        if (view != null) {
            // Convenience overload for a full turn from 0 to 360 degrees.
            continuouslyRotateViewAnimation(view, rotateSpeed, infinity, 0.0f, 360.0f);
        }
    }

    public static void continuouslyRotateViewAnimation(View view, long rotateSpeed, boolean infinity, float startDegree, float endDegree) {
        if (view != null) {
            // rotateSpeed is the duration in ms of one sweep; with linear interpolation and
            // RESTART, a 0 to 360 loop repeats without a visible jump because both ends look the
            // same.
            ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", startDegree, endDegree);
            if (infinity) {
                rotate.setRepeatCount(ValueAnimator.INFINITE);
                rotate.setRepeatMode(ValueAnimator.RESTART);
            }
            rotate.setDuration(rotateSpeed);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.start();
        }
    }

    private static Animation getAnimation(Context context, ScaleSize scaleSize) {
        // Maps the size to a zoom-out resource; a null size falls through to the normal scale.
        if (scaleSize == ScaleSize.SMALL)
            return AnimationUtils.loadAnimation(context, R.anim.view_zoom_out_small_scale_anim);
        else if (scaleSize == ScaleSize.NORMAL)
            return AnimationUtils.loadAnimation(context, R.anim.view_zoom_out_normal_scale_anim);
        else if (scaleSize == ScaleSize.BIG)
            return AnimationUtils.loadAnimation(context, R.anim.view_zoom_out_big_scale_anim);
        else
            return AnimationUtils.loadAnimation(context, R.anim.view_zoom_out_normal_scale_anim);
    }

    public static void viewBottomUpAnimation(Context context, View view) {
        // Starts the slide-in and shows the view in the same call; there is no null check here.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_up));
        view.setVisibility(View.VISIBLE);
    }

    public static void viewTopDownAnimation(Context context, View view) {
        // Plays the bottom_down resource but still leaves the view VISIBLE, the same as the
        // bottom-up helper.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_down));
        view.setVisibility(View.VISIBLE);
    }
}
