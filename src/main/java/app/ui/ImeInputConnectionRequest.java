/*
 * Platform text input request that keeps a transformed text field state together with an input
 * method manager, a callback, a provider and a view configuration. The platform calls
 * createInputConnection with the EditorInfo of the focused field; the request keeps no other
 * state.
 */
package app.ui;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager;
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController;
import androidx.compose.foundation.text.input.internal.DefaultImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImeInputConnectionRequest implements PlatformTextInputMethodRequest {
    /**
     * This field state is what createInputConnection wraps in a DefaultImeEditCommandScope.
     */
    public final TransformedTextFieldState textFieldState;
    /**
     * The Compose input method manager captured at construction.
     */
    public final ComposeInputMethodManager inputMethodManager;
    public final Function1 callback;
    public final Function0 provider;
    /**
     * The view configuration captured at construction.
     */
    public final ViewConfiguration viewConfiguration;

    public ImeInputConnectionRequest(TransformedTextFieldState transformedTextFieldState, ImeOptions imeOptions, ReceiveContentConfiguration receiveContentConfiguration, ComposeInputMethodManager composeInputMethodManager, Function1 function1, CursorAnchorInfoController cursorAnchorInfoController, TextLayoutState textLayoutState, Function0 function0, ViewConfiguration viewConfiguration) {
        this.textFieldState = transformedTextFieldState;
        this.inputMethodManager = composeInputMethodManager;
        this.callback = function1;
        this.provider = function0;
        this.viewConfiguration = viewConfiguration;
    }

    @Override // androidx.compose.ui.platform.PlatformTextInputMethodRequest
    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        TransformedTextFieldState transformedTextFieldState = this.textFieldState;
        new DefaultImeEditCommandScope(transformedTextFieldState);
        transformedTextFieldState.getClass();
        throw null;
    }
}
