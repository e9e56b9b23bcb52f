/*
 * Adapts one captured function, block, into a one-argument callback whose behavior is chosen by
 * kind. It can run a graphics-layer block only when the layer size is usable, read a dynamic color
 * value from a scheme with a 50.0 fallback, pass list and selection events to screen-level
 * functions, take a snapshot and merge its id into shared state, or forward a Long. Kinds 0 and 1
 * run the same code.
 */
package app.ui;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.platform.InspectorInfo;

import com.materialkolor.dynamiccolor.DynamicColor;
import com.materialkolor.scheme.DynamicScheme;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenCallbackLambda implements Function1 {
    public final int kind;
    public final Function1 block;

    public ScreenCallbackLambda(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Function1 block = this.block;
                GraphicsLayerScope layerScope = (GraphicsLayerScope) value;
                // b() packs two floats into one long, the first in the high 32 bits and the second
                // in the low 32 bits, and each half is unpacked with intBitsToFloat. Example: a
                // NaN half fails the > 0 test and an infinite half fails the MAX_VALUE bound, so
                // block is skipped while Unit is still returned.
                layerScope.getClass();
                // Only apply the block when the layer size is positive and finite
                if (Float.intBitsToFloat((int) (layerScope.b() >> 32)) > 0.0f
                        && Float.intBitsToFloat((int) (layerScope.b() & 0xffffffffL)) > 0.0f
                        && Math.abs(Float.intBitsToFloat((int) (layerScope.b() >> 32))) <= Float.MAX_VALUE
                        && Math.abs(Float.intBitsToFloat((int) (layerScope.b() & 0xffffffffL))) <= Float.MAX_VALUE) {
                    block.invoke(layerScope);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 block = this.block;
                GraphicsLayerScope layerScope = (GraphicsLayerScope) value;
                layerScope.getClass();
                // Same test and effect as kind 0.
                if (Float.intBitsToFloat((int) (layerScope.b() >> 32)) > 0.0f
                        && Float.intBitsToFloat((int) (layerScope.b() & 0xffffffffL)) > 0.0f
                        && Math.abs(Float.intBitsToFloat((int) (layerScope.b() >> 32))) <= Float.MAX_VALUE
                        && Math.abs(Float.intBitsToFloat((int) (layerScope.b() & 0xffffffffL))) <= Float.MAX_VALUE) {
                    block.invoke(layerScope);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 block = this.block;
                DynamicScheme scheme = (DynamicScheme) value;
                // The same 50.0 comes back when scheme is null and when block yields no
                // DynamicColor, so callers cannot tell either case from a real value of 50.0.
                double colorSpec = 50.0;
                if (scheme != null) {
                    DynamicColor dynamicColor = (DynamicColor) block.invoke(scheme);
                    if (dynamicColor != null) {
                        colorSpec = dynamicColor.a(scheme);
                    }
                }
                return colorSpec;
            }
            case 3: {
                // Kinds 3 to 6 hand block and the cast value to screen functions and return their
                // result as is; a value of the wrong type throws at the cast.
                return MainScreenKt.dispatchMainScreenSelection(this.block, (String) value);
            }
            case 4: {
                Function1 block = this.block;
                Integer page = (Integer) value;
                return MainScreenKt.mineItemClick(page, block);
            }
            case 5: {
                Function1 block = this.block;
                Integer position = (Integer) value;
                return MiuixScreenKt.FavoriteList(position, block);
            }
            case 6: {
                Function1 block = this.block;
                Integer position = (Integer) value;
                return MiuixScreenKt.ItemWrapper(position, block);
            }
            case 7: {
                ((InspectorInfo) value).getClass();
                throw null;
            }
            case 8: {
                Function1 block = this.block;
                SnapshotIdSet snapshotIdSetValue = (SnapshotIdSet) value;
                SnapshotGlobalState globalState = SnapshotKt.a;
                Snapshot snapshotForChild = (Snapshot) block.invoke(snapshotIdSetValue);
                // The read of SnapshotKt.d, the call to h and the write back all happen while
                // holding the monitor of SnapshotKt.c, so another thread locking that object
                // cannot interleave between them; block itself runs before the lock is taken.
                synchronized (SnapshotKt.c) {
                    SnapshotKt.d = SnapshotKt.d.h(snapshotForChild.g());
                }
                return snapshotForChild;
            }
            default: {
                Function1 block = this.block;
                // Any kind above 8 or below 0 lands here; a null Long throws at getClass before
                // block runs.
                Long durationValue = (Long) value;
                durationValue.getClass();
                return block.invoke(durationValue);
            }
        }
    }
}
