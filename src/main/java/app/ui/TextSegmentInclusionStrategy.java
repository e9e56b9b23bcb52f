/*
 * Lets a Function2Dispatch decide Android text inclusion. Each segment check passes the segment
 * box and the layout bounds to the filter and unboxes its result, so the filter must return a
 * non-null Boolean.
 */
package app.ui;

import android.graphics.RectF;
import android.text.Layout;

public final class TextSegmentInclusionStrategy implements Layout.TextInclusionStrategy {

    public final Function2Dispatch filter;

    public TextSegmentInclusionStrategy(Function2Dispatch filter) {
        this.filter = filter;
    }

    @Override
    public final boolean isSegmentInside(RectF segmentBox, RectF layoutBounds) {
        Boolean bool = (Boolean) this.filter.invoke(segmentBox, layoutBounds);
        return bool.booleanValue();
    }
}
