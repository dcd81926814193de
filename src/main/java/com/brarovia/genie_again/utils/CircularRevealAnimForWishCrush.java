/*
 * Shows and hides a view with a circular clip anchored at bottom-right corners: the reveal grows
 * from layoutContent's right and bottom values and the hide shrinks toward innerLayout's right and
 * bottom. animate stores the layouts for hideForceFully and may post a timed hide that also clears
 * MainActivity's showcase flag. There is no tap-to-hide listener. When a hide animation is
 * cancelled or a step throws, the inner view is set GONE directly, so it does not stay on screen.
 */
package com.brarovia.genie_again.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.brarovia.genie_again.activities.MainActivity;

public class CircularRevealAnimForWishCrush {

    /**
     * A new main-looper handler is stored here on every reveal with a positive delay.
     */
    Handler mHandler;
    ViewGroup mLayoutMain;
    View mInnerLayout;


    public CircularRevealAnimForWishCrush(){}

    /**
     * Cancels any pending timed hide so it cannot run after this forced hide. If animate was never
     * called, both fields are null; the exception raised inside hideAnimation is caught there and
     * there is no view to set GONE.
     */
    public void hideForceFully() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        hideAnimation(mLayoutMain, mInnerLayout);


    }

    public void animate(Context context, Boolean hide, ViewGroup mainLayout, final ViewGroup layoutContent, final View innerLayout,
                        int delay)
            throws IllegalStateException {

        mLayoutMain = mainLayout;
        mInnerLayout = innerLayout;
        try {
            if (!hide) {

                // Radius grows from 0 to the truncated diagonal of mainLayout, e.g. 2202 for 1080
                // by 1920 pixels.
                Animator mAnimator = ViewAnimationUtils.createCircularReveal(innerLayout, layoutContent.getRight(), layoutContent.getBottom(), 0, (int) Math.hypot(mainLayout.getWidth(), mainLayout.getHeight()));
                // Visible before start so the clip is drawn from radius 0.
                innerLayout.setVisibility(View.VISIBLE);
                mAnimator.start();
                Boolean flag = true;
                if (delay > 0) {
                    // Hide the revealed view again after the given delay
                    mHandler = new Handler(Looper.getMainLooper());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            try {
                                hideAnimation(layoutContent, innerLayout);
                                MainActivity.Companion.setShowingKismetShowcase(false);
                            } catch (Exception e) {
                            }

                        }
                    }, delay);
                }
            } else {

                // Starts at the larger side of layoutContent, e.g. 1080 for 1080 by 600, and
                // shrinks to 0.
                Animator mAnimator = ViewAnimationUtils.createCircularReveal(innerLayout, innerLayout.getRight(), innerLayout.getBottom(), Math.max(layoutContent.getWidth(), layoutContent.getHeight()), 0);
                mAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        innerLayout.setVisibility(View.GONE);
                    }

                    // A cancelled shrink ends in the same GONE state as a completed one instead of
                    // leaving the view visible.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        innerLayout.setVisibility(View.GONE);
                    }
                });
                mAnimator.start();
                Boolean flag = false;
            }
        } catch (Exception e) {
            // A failure in either branch hides the view, so a reveal that could not start leaves
            // nothing shown.
            innerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * this method is to animate out
     *
     * @param layoutContent view to animate around
     * @param innerLayout   view to hide
     */
    public void hideAnimation(final ViewGroup layoutContent, final View innerLayout) {

        try {

            // Same geometry as animate's hide branch.
            Animator mAnimator = ViewAnimationUtils.createCircularReveal(innerLayout, innerLayout.getRight(), innerLayout.getBottom(), Math.max(layoutContent.getWidth(), layoutContent.getHeight()), 0);

            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    innerLayout.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    innerLayout.setVisibility(View.GONE);
                }
            });
            mAnimator.start();
        } catch (Exception e) {
            // hideForceFully passes a null view when animate never ran, so this check keeps the
            // catch from throwing.
            if (innerLayout != null) {
                innerLayout.setVisibility(View.GONE);
            }


        }

    }


}
