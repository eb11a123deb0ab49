/*
 * Runs a circular reveal on a layout. The constructor hides the layout, then, in a posted task,
 * shows it and grows a circle from radius zero to full size. unRevealActivity shrinks the circle
 * back and finishes the activity when the animation ends. Both paths share createAnimator, which
 * reads the centre from the intent on every call, so opening and closing use the same point.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.LinearLayout;

/**
 * Reveals a screen's layout in a growing circle as it opens, from the point the intent carries
 * (else the centre), and closes it the reverse way.
 */
public class AvataAnimation {
    private static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    private static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";
    private static final long DURATION = 400;

    private LinearLayout mView;
    private Intent mIntent;
    private Activity mActivity;

    public AvataAnimation(LinearLayout view, Intent intent, Activity activity) {
        this.mView = view;
        this.mIntent = intent;
        this.mActivity = activity;
        // Kept invisible until the posted reveal starts, so the full layout is never drawn before
        // the circle.
        mView.setVisibility(View.INVISIBLE);
        // Runs once the layout is attached and measured.
        mView.post(new Runnable() {
            @Override
            public void run() {
                mView.setVisibility(View.VISIBLE);
                createAnimator(0, radius()).start();
            }
        });
    }

    public void unRevealActivity() {
        Animator animator = createAnimator(radius(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mView.setVisibility(View.INVISIBLE);
                // Called only after the shrinking animation ends, so the close is seen before the
                // screen goes.
                mActivity.finish();
            }
        });
        animator.start();
    }

    private Animator createAnimator(float startRadius, float endRadius) {
        // When the intent has no point, the defaults are the view's centre; for a 1080 by 1920
        // view that is (540, 960).
        int x = mIntent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, mView.getWidth() / 2);
        int y = mIntent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, mView.getHeight() / 2);
        Animator animator = ViewAnimationUtils.createCircularReveal(mView, x, y, startRadius, endRadius);
        animator.setDuration(DURATION);
        return animator;
    }

    private float radius() {
        // Returns the diagonal, so the circle covers every corner even from a corner point; for
        // 1080 by 1920 it is about 2203.
        return (float) Math.hypot(mView.getWidth(), mView.getHeight());
    }
}
