/*
 * Reacts to lifecycle events for one of four targets, selected by kind: an activity, a coroutine
 * producer, a saved-state registry or a compose view. Each branch casts target to its own type, so
 * kind and target must be paired correctly at construction. Events that a branch does not test
 * have no effect, except that kind 1 forwards every event.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import kotlinx.coroutines.channels.ProducerScope;

public final class LifecycleCallback implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = (FragmentActivity) target;
                // On stop, pending input events on the decor view are cancelled; peekDecorView is
                // used, so a decor that does not exist yet is skipped rather than created.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = componentActivity.getWindow();
                    if (window != null) {
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            case 1:
                ProducerScope producerScope = (ProducerScope) target;
                // Every event is sent first, so ON_DESTROY itself is delivered before y(null) is
                // called.
                producerScope.L(event);
                if (event == Lifecycle.Event.ON_DESTROY) {
                    producerScope.y(null);
                }
                return;
            case 2:
                SavedStateRegistryImpl savedStateRegistryImpl = (SavedStateRegistryImpl) target;
                // Flag h follows start and stop: it is true from ON_START until ON_STOP, and other
                // events leave it unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistryImpl.h = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistryImpl.h = false;
                }
                return;
            default:
                AbstractComposeView composeView = (AbstractComposeView) target;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    composeView.d();
                }
                return;
        }
    }
}
