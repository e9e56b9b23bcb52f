/*
 * On each layout change that moves or resizes a view, collects the view's global visible rectangle
 * and passes it to the producer's L.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class VisibleRectListener implements View.OnLayoutChangeListener {
    public final ProducerScope producer;

    public VisibleRectListener(ProducerScope producerScope) {
        this.producer = producerScope;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A layout that leaves all four edges in place sends nothing, so repeated layouts with
        // equal bounds are not forwarded. Each call that does send creates a new Rect.
        if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) {
            return;
        } else {
            view.getClass();
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            this.producer.L(rect);
        }
    }
}
