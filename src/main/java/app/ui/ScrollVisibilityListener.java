/*
 * On every scroll change in the view tree, reports the view's rectangle in global coordinates by
 * passing it to scope.L.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope scope;
    public final View view;

    public ScrollVisibilityListener(ProducerScope producerScope, View view) {
        this.scope = producerScope;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        // A fresh Rect for each event keeps earlier reports from being overwritten.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        scope.L(rect);
    }
}
