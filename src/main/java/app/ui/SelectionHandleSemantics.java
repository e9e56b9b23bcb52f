/*
 * Semantics block that records a SelectionHandleInfo on the receiver under SelectionHandlesKt.a.
 * The info is built from the offset provider's current position, the handle side and the anchor
 * side.
 */
package app.ui;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleSemantics implements Function1 {
    public final OffsetProvider offsetProvider;
    public final boolean isStartHandle;
    public final boolean isLeftAnchor;

    public SelectionHandleSemantics(OffsetProvider offsetProvider, boolean isStartHandle, boolean isLeftAnchor) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = isStartHandle;
        this.isLeftAnchor = isLeftAnchor;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) receiver;
        // Read again on every invoke, so the recorded info reflects the provider at the moment
        // semantics are built.
        long position = this.offsetProvider.a();
        // true maps to SelectionStart and false to SelectionEnd; isLeftAnchor picks Left or Right
        // in the same way.
        Handle handleType = this.isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd;
        // The handle is visible only when the position is not the unspecified offset.
        boolean isSpecified = (0x7fffffff7fffffffL & position) != 9205357640488583168L;
        $this$semantics.set(SelectionHandlesKt.a, new SelectionHandleInfo(handleType, position, this.isLeftAnchor ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, isSpecified));
        return Unit.INSTANCE;
    }
}
