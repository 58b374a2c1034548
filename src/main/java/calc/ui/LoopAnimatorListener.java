/*
 * Restarts the held AnimatorSet each time an animation it listens to ends, so when registered on
 * that same set it replays with no stop. The other three callbacks do nothing.
 */
package calc.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class LoopAnimatorListener implements Animator.AnimatorListener {
    public final AnimatorSet animatorSet;

    public LoopAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animatorSet.start();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
