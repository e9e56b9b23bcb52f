/*
 * Captures every argument of one SnackbarKt.b call so that the call can be run again through a
 * Function2 that supplies only the Composer. invoke ignores its second argument, works out the
 * changed value from the stored flags and passes the stored fields unchanged.
 */
package app.ui;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarLambda implements Function2 {
    public final Shape shape;
  public final long actionContentColor;
  public final ComposableLambdaImpl actionLabel;
  public final long containerColor;
  public final Function2 content;
  public final long contentColor;
  public final long dismissActionContentColor;
    /**
     * Flags captured at construction; invoke ORs in 1 before passing them through
     * RecomposeScopeImplKt.a.
     */
    public final int flags;
  public final Modifier modifier;
  public final Function2 action;

    public SnackbarLambda(
          Modifier modifier,
          Function2 content,
          Function2 action,
          Shape shape,
          long containerColor,
          long contentColor,
          long actionContentColor,
          long dismissActionContentColor,
          ComposableLambdaImpl actionLabel,
          int flags
       ) {
        this.modifier = modifier;
        this.content = content;
        this.action = action;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionContentColor = actionContentColor;
        this.dismissActionContentColor = dismissActionContentColor;
        this.actionLabel = actionLabel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Setting the lowest bit means RecomposeScopeImplKt.a always receives bit 0 set, e.g.
        // flags 6 becomes 7 and flags 7 stays 7.
        int changed = RecomposeScopeImplKt.a(this.flags | 1);
        // The order must match the parameters of SnackbarKt.b; the four colours are all long, so
        // swapping two of them would still compile but would change which colour is drawn where.
        SnackbarKt.b(
           this.modifier,
           this.content,
           this.action,
           this.shape,
           this.containerColor,
           this.contentColor,
           this.actionContentColor,
           this.dismissActionContentColor,
           this.actionLabel,
           composer,
           changed
        );
        return Unit.INSTANCE;
    }
}
