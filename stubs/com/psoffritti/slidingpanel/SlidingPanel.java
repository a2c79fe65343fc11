// Stand-in replacement for the outside library com.psoffritti.slidingpanel (no registry serves it), written from SaleActivity's calls.
package com.psoffritti.slidingpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of two children: the first is the non-sliding view, the last the sliding view. Collapsed,
 * the sliding view lies below the non-sliding view (only its top part shows); expanded, it covers
 * it. Dragging the sliding view up or down, or slideTo, moves it between the two.
 */
public class SlidingPanel extends FrameLayout {

    public interface OnSlideListener {
        void onSlide(SlidingPanel panel, PanelState state, float slideOffset);
    }

    private final List<OnSlideListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PanelState state = PanelState.COLLAPSED;
    private ValueAnimator animator;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSlideListener(OnSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getState() {
        return state;
    }

    public void slideTo(PanelState target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(slidingView().getTranslationY(), target == PanelState.EXPANDED ? 0 : collapsedOffset());
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue(), PanelState.SLIDING));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!cancelled) moveTo(slidingView().getTranslationY(), target);
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (animator == null && !dragging)
            slidingView().setTranslationY(state == PanelState.EXPANDED ? 0 : collapsedOffset());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
            downTranslation = slidingView().getTranslationY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getRawY() - downY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float translation = Math.max(0, Math.min(collapsedOffset(), downTranslation + event.getRawY() - downY));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the sliding view starts a drag; the rest passes to the views below.
                return event.getY() >= slidingView().getTranslationY();
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                if (animator != null) animator.cancel();
                moveTo(translation, PanelState.SLIDING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                slideTo(translation < collapsedOffset() / 2 ? PanelState.EXPANDED : PanelState.COLLAPSED);
                return true;
        }
        return false;
    }

    private void moveTo(float translation, PanelState newState) {
        slidingView().setTranslationY(translation);
        state = newState;
        float offset = collapsedOffset() == 0 ? 1 : 1 - translation / collapsedOffset();
        for (OnSlideListener listener : listeners) listener.onSlide(this, newState, offset);
    }

    private View slidingView() {
        return getChildAt(getChildCount() - 1);
    }

    private float collapsedOffset() {
        return getChildAt(0).getHeight();
    }
}
