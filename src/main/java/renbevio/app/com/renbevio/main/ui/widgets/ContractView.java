/*
 * FrameLayout that plays a short entrance animation on a given view and reports its start and end
 * through an optional callback. startAnim first sets the target to 1.2 times its size and fully
 * transparent. It then animates it back to normal size and full opacity over DURATION_MS.
 */
package renbevio.app.com.renbevio.main.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container of a prompt: when started it draws attention to the target view (the target
 * pulses in) and then tells the callback that the animation is over.
 */
public class ContractView extends FrameLayout {

    private static final long DURATION_MS = 400;

    public interface AnimationCallBack {
        void onStartAnimation();

        void onEndAnimation();
    }

    private AnimationCallBack animationCallBack;

    public ContractView(Context context) {
        super(context);
    }

    public ContractView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationCallBack(AnimationCallBack animationCallBack) {
        this.animationCallBack = animationCallBack;
    }

    public void startAnim(View target) {
        // The callback may be null. onStartAnimation fires before the target's properties change.
        if (animationCallBack != null) animationCallBack.onStartAnimation();
        target.setScaleX(1.2f);
        target.setScaleY(1.2f);
        target.setAlpha(0f);
        target.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is read when the animation ends, so a callback swapped in
                // mid-animation receives this end event.
                if (animationCallBack != null) animationCallBack.onEndAnimation();
            }
        }).start();
    }
}
