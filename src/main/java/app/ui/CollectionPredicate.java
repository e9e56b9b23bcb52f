/*
 * Provides a one-argument callback that checks an element against a captured collection, or trims
 * a list down to it, and returns the outcome as a Boolean. Variants 0 and 1 report membership
 * through contains. Any other variant calls retainAll on the argument, which must then be a List.
 */
package app.ui;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final int variant;
    public final Collection collection;

    public CollectionPredicate(int i, Collection collection) {
        this.variant = i;
        this.collection = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Collection collection = this.collection;
        // z starts true and each branch clears it on a negative result, so the Boolean returned
        // always matches contains or retainAll.
        boolean z = true;
        switch (i) {
            case 0:
                if (!collection.contains(obj)) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                // Apart from reading the static field l, this branch tests membership the same way
                // as variant 0.
                int vectorBuilderField = PersistentVectorBuilder.l;
                if (!collection.contains(obj)) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                // retainAll changes the argument list in place and returns true only if it removed
                // something; a list that does not support removal makes this throw
                // UnsupportedOperationException.
                boolean retainAll = ((List) obj).retainAll(collection);
                if (!retainAll) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
