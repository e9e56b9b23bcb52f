/*
 * Packs many unrelated two-argument Kotlin lambdas into one class and chooses the body by
 * $switch_field, which is fixed at construction and never changes. Callers must pass the argument
 * types each case expects: the casts throw ClassCastException for wrong types, and the getClass
 * calls throw NullPointerException for null. The cases cover alignment lookups, state-saver lists
 * built from scroll and carousel states, composable bodies delegated to singleton holders, a
 * coroutine-context fold and merge, and drawing helpers.
 */
package app.ui;

import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;
import com.belvaro.gj.ComposableSingletons$GameLibraryKt;
import com.belvaro.gj.ComposableSingletons$MainScreenKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import top.yukonga.miuix.kmp.utils.MiuixPopupUtils;

public final class LambdaDispatcher implements Function2 {
    public final int $switch_field;

    /**
     * The node is not stored; this constructor only selects case 22.
     */
    public LambdaDispatcher(DragAndDropSourceNode node) {
        this.$switch_field = 22;
    }

    public LambdaDispatcher(int i) {
        this.$switch_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            // Cases 0 and 1 pass 0, the integer and the layout direction to the a method of
            // different Alignment.Companion members. Case 2 passes no layout direction, so its
            // direction argument is cast but unused.
            case 0:
                int intValue = ((Number) obj).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                return Alignment.Companion.n.a(0, intValue, layoutDirection);
            case 1:
                int intValue2 = ((Number) obj).intValue();
                LayoutDirection layoutDirection2 = (LayoutDirection) obj2;
                return Alignment.Companion.m.a(0, intValue2, layoutDirection2);
            case 2:
                int intValue3 = ((Number) obj).intValue();
                LayoutDirection layoutDirection3 = (LayoutDirection) obj2;
                return Alignment.Companion.k.a(0, intValue3);
            case 3:
                // The first argument is ignored. The list is built from the e, b and c values of
                // the app-bar state in that order, so whatever restores it must read them back in
                // the same order.
                return CollectionsKt.y(((BottomAppBarState) obj2).e(), ((BottomAppBarState) obj2).b(), ((BottomAppBarState) obj2).c());
            case 4:
                SaverScope saverScope = (SaverScope) obj;
                CarouselPagerState carouselPagerState = (CarouselPagerState) obj2;
                // The second entry is RangesKt.b applied to l() with -0.5f and 0.5f. The third
                // reads the snapshot state held in J.
                return CollectionsKt.y(carouselPagerState.k(), RangesKt.b(carouselPagerState.l(), -0.5f, 0.5f), ((SnapshotMutableStateImpl) carouselPagerState.J).getValue());
            case 5:
                SaverScope saverScope2 = (SaverScope) obj;
                CarouselState carouselState = (CarouselState) obj2;
                return CollectionsKt.y(carouselState.a.k(), carouselState.a.l(), carouselState.a.n());
            case 6:
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                str.getClass();
                element.getClass();
                // Used as a fold step, this yields a comma-separated string. Starting from an
                // empty string, element A gives A's text alone, and then adding B gives "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            case 7:
                // Cases 7 to 12 forward both arguments to lambdas of the singleton holders. The
                // Integer cast fails if the second argument is some other Number type.
                return ComposableSingletons$GameLibraryKt.lambda1((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$GameLibraryKt.lambda3((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$GameLibraryKt.lambda2((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$GameLibraryKt.lambda6((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$MainScreenKt.lambda2((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$MainScreenKt.lambda1((Composer) obj, (Integer) obj2);
            case 13:
                Composer composer = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                // Cases 13 to 19 share this body. The low bit of the flags, and whether the two
                // low bits differ from 2, are passed to C, and u is called only when C returns
                // false. For flags 2 the second argument is false; for 3 it is true, with a low
                // bit of 1.
                if (!composer.C(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer.u();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer2 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (!composer2.C(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer2.u();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer3 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (!composer3.C(intValue6 & 1, (intValue6 & 3) != 2)) {
                    composer3.u();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer4 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (!composer4.C(intValue7 & 1, (intValue7 & 3) != 2)) {
                    composer4.u();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer5 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if (!composer5.C(intValue8 & 1, (intValue8 & 3) != 2)) {
                    composer5.u();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer6 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (!composer6.C(intValue9 & 1, (intValue9 & 3) != 2)) {
                    composer6.u();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer7 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (!composer7.C(intValue10 & 1, (intValue10 & 3) != 2)) {
                    composer7.u();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer8 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                // Same check as the cases above, but a true result calls MiuixPopupUtils.a.c with
                // the composer and 6 instead of doing nothing.
                if (composer8.C(intValue11 & 1, (intValue11 & 3) != 2)) {
                    MiuixPopupUtils.a.c(composer8, 6);
                } else {
                    composer8.u();
                }
                return Unit.INSTANCE;
            case 21:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                coroutineContext.getClass();
                element2.getClass();
                // u is called with the element's key. When the result is the empty context, the
                // element alone is returned.
                CoroutineContext u = coroutineContext.u(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (u != emptyCoroutineContext) {
                    ContinuationInterceptor.Key key = ContinuationInterceptor.Key.c;
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) u.f(key);
                    // If the remaining context holds no interceptor, the element is wrapped as the
                    // outer node around it.
                    if (continuationInterceptor == null) {
                        return new CombinedContext(element2, u);
                    }
                    CoroutineContext u2 = u.u(key);
                    // When an interceptor exists, it is placed outermost. If nothing else remains
                    // the result is (interceptor, element); otherwise it is (interceptor,
                    // (element, rest)).
                    return u2 == emptyCoroutineContext ? new CombinedContext(continuationInterceptor, element2) : new CombinedContext(continuationInterceptor, new CombinedContext(element2, u2));
                }
                return element2;
            case 22:
                DragAndDropStartTransferScope dragAndDropStartTransferScope = (DragAndDropStartTransferScope) obj;
                Offset offset = (Offset) obj2;
                throw null;
            case 23:
                DrawScope drawScope = (DrawScope) obj;
                Function1 function1 = (Function1) obj2;
                drawScope.getClass();
                function1.getClass();
                // Both the scope and the draw block are null-checked, then the block is run
                // against the scope.
                function1.invoke(drawScope);
                return Unit.INSTANCE;
            case 24:
                Size size = (Size) obj;
                // The size is cast and ignored; the offset is returned unchanged.
                return (Offset) obj2;
            case 25:
                // Every call gives a fresh span built from 1L, and both arguments are ignored.
                return new GridItemSpan(1L);
            case 26:
                SaverScope saverScope3 = (SaverScope) obj;
                LazyGridState lazyGridState = (LazyGridState) obj2;
                // Cases 26 to 28 build a two-entry list from the scroll state. The saver scope is
                // cast but unused, and the entry order must match whatever restores it.
                return CollectionsKt.y(Integer.valueOf(lazyGridState.f()), Integer.valueOf(lazyGridState.g()));
            case 27:
                SaverScope saverScope4 = (SaverScope) obj;
                LazyListState lazyListState = (LazyListState) obj2;
                return CollectionsKt.y(Integer.valueOf(lazyListState.h()), Integer.valueOf(lazyListState.i()));
            case 28:
                SaverScope saverScope5 = (SaverScope) obj;
                // Reads the scroll position held in field c and lists its b and d values.
                LazyStaggeredGridScrollPosition lazyStaggeredGridScrollPosition = ((LazyStaggeredGridState) obj2).c;
                return CollectionsKt.y(lazyStaggeredGridScrollPosition.b, lazyStaggeredGridScrollPosition.d);
            default:
                ((DampedDragAnimation) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
