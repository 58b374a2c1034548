/*
 * Animator listener that sets the arrow's rotation to each animated value; the animator must
 * produce Float values, or the cast throws.
 */
package listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * 箭头随动画值旋转
 */
public final class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView arrow;

    public RotateUpdateListener(ImageView arrow) {
        this.arrow = arrow;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        arrow.setRotation((Float) animation.getAnimatedValue());
    }
}
