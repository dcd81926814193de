/*
 * Shows and hides a view with a circular clip animation. animate either grows innerLayout to a
 * radius spanning mainLayout's diagonal, optionally posting a timed hide on the main looper, or
 * shrinks it to zero and sets it GONE. animate stores both layouts in fields, so hideForceFully
 * only has a target after animate has run. A tap on the inner view, or the timed hide, also clears
 * MainActivity's showcase flag.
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

public class CircularReveal {

    /**
     * Null until the first reveal with a positive delay, then reused.
     */
    Handler mHandler;
    ViewGroup mLayoutMain;
    View mInnerLayout;


    public CircularReveal()  {}

    public void hideForceFully() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // The main layout is the size source here, so the shrink starts from its larger side. If
        // animate never ran, the null fields make hideAnimation fail inside its own try and
        // nothing changes.
        hideAnimation(mLayoutMain, mInnerLayout);
    }

    public void animate(Context context, Boolean hide, ViewGroup mainLayout, final ViewGroup layoutContent, final View innerLayout, int delay)
            throws IllegalStateException {

        mLayoutMain = mainLayout;
        mInnerLayout = innerLayout;
        // Exceptions from building or starting an animator are caught at the end and ignored, so
        // animate returns normally.
        try {
            if (!hide) {

                // Grows from 0 to the truncated diagonal of mainLayout: for 1080 by 1920 pixels
                // hypot gives about 2202.9, so 2202. The centre uses layoutContent's left and top
                // values.
                Animator mAnimator = ViewAnimationUtils.createCircularReveal(innerLayout, layoutContent.getLeft(), layoutContent.getTop(), 0, (int) Math.hypot(mainLayout.getWidth(), mainLayout.getHeight()));
                // Made visible before start so the growing clip is drawn from the first frame.
                innerLayout.setVisibility(View.VISIBLE);
                mAnimator.start();
                Boolean flag = true;
                if (delay > 0) {
                    // Hide the revealed view again after the given delay
                    if (mHandler == null) {
                        mHandler = new Handler(Looper.getMainLooper());
                    }
                    // Calls with a delay share mHandler, so hideForceFully clears every pending
                    // timed hide.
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

                // Shrinks from the larger of layoutContent's width and height, e.g. 1080 for 1080
                // by 600, down to 0.
                Animator mAnimator = ViewAnimationUtils.createCircularReveal(innerLayout, innerLayout.getLeft(), innerLayout.getTop(), Math.max(layoutContent.getWidth(), layoutContent.getHeight()), 0);
                mAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // GONE only at the end keeps the view drawn while it shrinks.
                        innerLayout.setVisibility(View.GONE);
                    }
                });
                mAnimator.start();
                Boolean flag = false;
            }
            // Set on both branches, so a tap on the inner view runs the shrink again even after a
            // hide call.
            mInnerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    hideAnimation(layoutContent, innerLayout);
                    MainActivity.Companion.setShowingKismetShowcase(false);
                }
            });
        } catch (Exception e) {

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

            Animator mAnimator = ViewAnimationUtils.createCircularReveal(innerLayout, innerLayout.getLeft(), innerLayout.getTop(), Math.max(layoutContent.getWidth(), layoutContent.getHeight()), 0);

            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    innerLayout.setVisibility(View.GONE);

                }
            });
            mAnimator.start();
        } catch (Exception e) {


        }

    }


}
