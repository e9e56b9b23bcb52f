/*
 * Body of a disposable effect for a Transition: Compose calls it with the effect scope and keeps
 * the returned object, whose dispose step runs when the effect leaves composition.
 */
package app.ui;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TransitionKt$rememberTransition$lambda$13$lambda$12$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$updateTransition$lambda$3$lambda$2$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TransitionDisposeEffect implements Function1 {
    public final int id;
    public final Transition transition;

    public TransitionDisposeEffect(Transition transition, int id) {
        this.id = id;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        return j(scope);
    }

    public final Object j(Object scope) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scope;
        TransitionObserver observer = TransitionKt.a;
        // Id 0 returns the rememberTransition dispose handler and any other id the
        // updateTransition one, both bound to the same captured transition.
        switch (this.id) {
            case 0:
                return new TransitionKt$rememberTransition$lambda$13$lambda$12$$inlined$onDispose$1(this.transition);
            default:
                return new TransitionKt$updateTransition$lambda$3$lambda$2$$inlined$onDispose$1(this.transition);
        }
    }
}
