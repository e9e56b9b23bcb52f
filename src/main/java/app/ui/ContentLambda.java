/*
 * Packs five deferred computations into one Function0: kind selects which one invoke runs, and the
 * three captured objects are cast to the types that branch needs. The branches produce bounds for
 * a bring-into-view request, settle queued bring-into-view requests before refreshing a scroll
 * animation value, compute an eased parallax offset, compute a popup transform origin, and build a
 * list of Compose stack trace frames. The three-argument constructor fixes kind at 3, the
 * transform-origin branch. Any kind outside 0 to 3 runs the stack-trace branch.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntRect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import top.yukonga.miuix.kmp.basic.ListPopupKt;
import top.yukonga.miuix.kmp.utils.WindowSize;

public final class ContentLambda implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    // Transform origin of a popup, relative to the window size
    public ContentLambda(WindowSize windowSize, MutableState anchorRectState, State popupRectState) {
        this(windowSize, anchorRectState, popupRectState, 3);
    }

    public ContentLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;

        switch (this.kind) {

            case  0: { // BringIntoViewResponderNode
                BringIntoViewResponderNode node = (BringIntoViewResponderNode) first;
                NodeCoordinator coordinates = (NodeCoordinator) second;
                Function0 boundsProvider = (Function0) third;
                Rect rect = BringIntoViewResponderNode.D2(node, coordinates, boundsProvider);
                // A null rect from D2 is returned as null instead of being handed to T0.
                return rect != null ? node.r.T0(rect) : null;
            }

            case  1: {
                ContentInViewNode node = (ContentInViewNode) first;
                UpdatableAnimationState animationState = (UpdatableAnimationState) second;
                BringIntoViewSpec bringIntoViewSpec = (BringIntoViewSpec) third;

                // Requests are taken from the end of the queue's vector. A request is removed and
                // completed with Unit when its bounds provider yields null or when F2 accepts its
                // rect. The first request whose rect F2 rejects stops the loop and stays queued.
                BringIntoViewRequestPriorityQueue bringIntoViewRequestPriorityQueue = node.v;
                // Resume the last requests as long as their bounds need no scrolling
                while (true) {
                    MutableVector requests = bringIntoViewRequestPriorityQueue.a;
                    int size = requests.f;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        CoroutineErrors.failOnEmpty("MutableVector is empty.");
                        return null;
                    }
                    Rect rect = (Rect) ((ContentInViewNode.Request) requests.c[size - 1]).a.invoke();

                    if (rect == null ? false :
                            !node.F2(rect, node.z)) {
                        break;
                    }
                    MutableVector remaining = bringIntoViewRequestPriorityQueue.a;
                    ((ContentInViewNode.Request)
                            remaining.k(remaining.f - 1)).b.k(Unit.INSTANCE);
                }
                // The x flag is cleared only when E2 yields a rect and F2 accepts it; otherwise it
                // stays set for the next run.
                if (node.x) {
                    Rect rect = node.E2();
                    if (rect != null && node.F2(rect, node.z)) {
                        node.x = false;
                    }
                }
                // Evaluated after the loop, once every accepted request has left the queue.
                animationState.e = ContentInViewNode.D2(node, bringIntoViewSpec);
                return Unit.INSTANCE;
            }

            case  2: { // offset eased from the progress (coerced -1..1), at most 4 dp
                Animatable animatedParallax = (Animatable) first;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) second;
                Density density = (Density) third;
                float parallax = ((Number) animatedParallax.d()).floatValue();
                long constraints = scope.c();
                float minProgress = -1f;
                float maxProgress = 1f;
                // Worked example: a parallax of 300 over a divisor of 200 gives 1.5, which is
                // coerced to 1; -50 over 200 gives -0.25. The easing takes the magnitude and
                // signum restores the direction, so a progress of 0 yields an offset of 0.
                float progress = RangesKt.coerceIn(parallax / Constraints.i(constraints), minProgress, maxProgress);
                float maxOffsetPx = density.y1(4f);
                float signedMax = Math.signum(progress) * maxOffsetPx;
                float easedProgress = EasingFunctionsKt.a.e(Math.abs(progress));
                return easedProgress * signedMax;
            }

            case  3: { // transform origin as fractions of the window width and height
                WindowSize windowSize = (WindowSize) first;
                State anchorRect = (MutableState) second;
                State popupRect = (State) third;
                int dx = ((IntRect) anchorRect.getValue()).c - ((IntRect) popupRect.getValue()).c;
                int dy = ((IntRect) anchorRect.getValue()).d + ((IntRect) popupRect.getValue()).d;
                // dx and dy are cast to float before dividing so the fractions are not truncated;
                // for example, dx of 100 against a of 400 gives 0.25. dx is a difference of the c
                // values and dy a sum of the d values.
                long offset = ListPopupKt.c((float) dx / windowSize.a, (float) dy / windowSize.b);
                return new TransformOrigin(offset);
            }

            default: { // stack trace frames of the slot writer's current group
                Anchor possiblyStaleAnchor = (Anchor) first;
                SlotWriter slotReader = (SlotWriter) second;
                OperationErrorContext errorContext = (OperationErrorContext) third;

                // With a non-null anchor, a is first called with the anchor's c position minus t,
                // before frames are read at t; a null anchor skips that call.
                if (possiblyStaleAnchor != null)
                    slotReader.a(slotReader.c(possiblyStaleAnchor) - slotReader.t);
                List declaredComposeStackTraceFrames =
                        ComposeStackTraceBuilderKt.a(slotReader,
                                null, slotReader.t, null);
                ComposeStackTraceFrame declaredComposeStackTraceFrameCallSite =
                        (ComposeStackTraceFrame)
                                CollectionsKt.w(declaredComposeStackTraceFrames);
                // The group key of the frame picked by CollectionsKt.w is passed to the error
                // context's g; when no frame is picked, the key is null and g still receives it.
                Integer callSiteGroupKey =
                        declaredComposeStackTraceFrameCallSite != null ?
                                declaredComposeStackTraceFrameCallSite.b :
                                null;
                List runtimeSourceInfos =
                        errorContext.g(callSiteGroupKey);
                // Rebuilds the runtime list only when there is a key and at least one runtime
                // frame. Its first frame is replaced by a copy carrying callSiteGroupKey, and the
                // other frames follow unchanged. With three runtime frames remainingCount is 2, so
                // indexes 1 and 2 are copied into an ArrayList; RandomAccess lists are read by
                // index, and other lists through a list iterator starting at 1.
                if (callSiteGroupKey != null && !runtimeSourceInfos.isEmpty()) {
                    ComposeStackTraceFrame runtimeSourceInfoCallSite =
                            (ComposeStackTraceFrame) CollectionsKt.p(runtimeSourceInfos);
                    // all frames after the first one
                    int remainingCount = runtimeSourceInfos.size() - 1;
                    List containingFunctionSourceInfos;
                    // A single runtime frame leaves nothing after the first, so the rebuilt list
                    // holds only the replacement frame.
                    if (remainingCount <= 0) {
                        containingFunctionSourceInfos = EmptyList.INSTANCE;
                    } else if (remainingCount == 1) {
                        containingFunctionSourceInfos = CollectionsKt.x(CollectionsKt.v(runtimeSourceInfos));
                    } else {
                        ArrayList rest = new ArrayList<>(remainingCount);
                        if (runtimeSourceInfos instanceof RandomAccess) {
                            int size = runtimeSourceInfos.size();
                            for (int index = 1; index < size; index++) {
                                rest.add(runtimeSourceInfos.get(index));
                            }
                        } else {
                            Iterator iterator = runtimeSourceInfos.listIterator(1);
                            while (iterator.hasNext()) {
                                rest.add(iterator.next());
                            }
                        }
                        containingFunctionSourceInfos = rest;
                    }
                    // the first frame takes the call site's group key
                    runtimeSourceInfos =
                            CollectionsKt.B(
                                            CollectionsKt.x(new ComposeStackTraceFrame(runtimeSourceInfoCallSite.a, callSiteGroupKey)),
                                    containingFunctionSourceInfos);
                }
                // The declared frames and the runtime frames, rebuilt or not, are combined by
                // CollectionsKt.B and returned as the result.
                List finalizedDeclaredComposeStackTraceFrames =
                        CollectionsKt.B(declaredComposeStackTraceFrames,
                                runtimeSourceInfos);
                return finalizedDeclaredComposeStackTraceFrames;
            }
        }
    }
}
