/*
 * Lambda that re-runs one of two composables with arguments captured at construction, passing
 * along the Composer it receives. Kind 0 forwards to ButtonKt.a with onClick, modifier, enabled
 * flag, shape, colors, elevation, padding, content and default flags. Kind 1 forwards to
 * GameLibraryKt.GameLoadStatus with label, repo id, destination directory, index, load state,
 * error text, enabled flag and two callbacks. The two kinds share fields, so each field's runtime
 * type depends on the constructor used, and invoke casts the fields back accordingly.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.belvaro.gj.GameLibraryKt;
import com.belvaro.gj.GameLoadState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GameButtonLambda implements Function2 {
    /**
     * The button constructor sets 0 and the game-load-status constructor sets 1; invoke casts the
     * shared Object fields according to this value.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Holds the changed bits in kind 0 and the item index in kind 1.
     */
    public final int intArg;
    /**
     * Holds a ButtonElevation in kind 0 and a GameLoadState in kind 1.
     */
    public final Object loadState;
    /**
     * Holds PaddingValues in kind 0 and the error string in kind 1.
     */
    public final Object fourthArg;
    public final boolean flag;
    /**
     * Holds the click callback in kind 0 and the open-game callback in kind 1.
     */
    public final Function0 onClick;
    /**
     * Holds the composable content in kind 0 and the redownload callback in kind 1.
     */
    public final Function content;
    /**
     * Holds the default-argument flags in kind 0 and the changed bits in kind 1.
     */
    public final int lastInt;

    public GameButtonLambda(Function0 onClick, Modifier modifier, boolean enabled,
                            Shape shape, ButtonColors colors, ButtonElevation elevation,
                            PaddingValues paddingValues, ComposableLambdaImpl content,
                            int changed, int defaultFlags) {
        this.kind = 0;
        this.onClick = onClick;
        this.firstArg = modifier;
        this.flag = enabled;
        this.secondArg = shape;
        this.thirdArg = colors;
        this.loadState = elevation;
        this.fourthArg = paddingValues;
        this.content = content;
        this.intArg = changed;
        this.lastInt = defaultFlags;
    }

    public GameButtonLambda(String label, String repoId, String destDir, int index,
                            GameLoadState loadState, String error, boolean enabled,
                            Function0 openGame, Function0 redownload, int changed) {
        this.kind = 1;
        this.firstArg = label;
        this.secondArg = repoId;
        this.thirdArg = destDir;
        this.intArg = index;
        this.loadState = loadState;
        this.fourthArg = error;
        this.flag = enabled;
        this.onClick = openGame;
        this.content = redownload;
        this.lastInt = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int $$changed;
        switch(kind) {
            case 0 -> {
                Modifier modifier = (Modifier)firstArg;
                Shape shape = (Shape)secondArg;
                ButtonColors colors = (ButtonColors)thirdArg;
                ButtonElevation elevation = (ButtonElevation)loadState;
                PaddingValues paddingValues = (PaddingValues)fourthArg;
                ComposableLambdaImpl content = (ComposableLambdaImpl)this.content;
                // The captured changed bits get bit 0 set before normalizing, so 0b0110 becomes
                // 0b0111. lastInt passes through unchanged as the final argument.
                $$changed = RecomposeScopeImplKt.updateChangedFlags(intArg | 1);
                ButtonKt.a(onClick, modifier, flag, shape, colors, elevation, paddingValues, content, (Composer)composerArg, $$changed, lastInt);
                return Unit.INSTANCE;
            }
            default -> {
                String label = (String)firstArg;
                String repoId = (String)secondArg;
                String destDir = (String)thirdArg;
                GameLoadState loadState = (GameLoadState)this.loadState;
                String errorMessage = (String)fourthArg;
                Function0 redownload = (Function0)content;
                // Like kind 0, the captured lastInt flags are reused with bit 0 set, and changedArg
                // is not consulted.
                $$changed = RecomposeScopeImplKt.updateChangedFlags(lastInt | 1);
                // intArg goes through unchanged as the index, and onClick is passed as the
                // open-game callback ahead of redownload.
                return GameLibraryKt.GameLoadStatus(label, repoId, destDir, intArg, loadState, errorMessage, flag, onClick, redownload, (Composer)composerArg, $$changed);
            }
        }
    }
}
