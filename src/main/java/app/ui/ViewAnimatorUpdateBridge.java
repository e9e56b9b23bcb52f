/*
 * Forwards each ValueAnimator update to the listener's a with no arguments. The View given to the
 * constructor is dropped, and the animator's value never reaches the listener.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class ViewAnimatorUpdateBridge implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPropertyAnimatorUpdateListener listener;

    public ViewAnimatorUpdateBridge(ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener, View view) {
        this.listener = viewPropertyAnimatorUpdateListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.listener.a();
    }
}
