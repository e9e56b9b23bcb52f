/*
 * Starts a PROCESS_TEXT activity for the selected part of some text. It receives a context, the
 * ResolveInfo of the target activity, a read-only flag, the text and a selection range, copies the
 * selected substring, builds an explicit intent for that activity, and starts it from the context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class ProcessTextIntentLauncher implements Function5 {
    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object contextArg, Object infoArg, Object readOnlyArg, Object textArg, Object rangeArg) {
        Context context = (Context) contextArg;
        ResolveInfo resolveInfo = (ResolveInfo) infoArg;
        boolean readOnly = ((Boolean) readOnlyArg).booleanValue();
        CharSequence charSequence = (CharSequence) textArg;
        long range = ((TextRange) rangeArg).a;
        // The start comes from TextRange.g and the end from TextRange.f; subSequence throws if
        // start exceeds end or if either bound lies outside the text.
        String string = charSequence.subSequence(TextRange.g(range), TextRange.f(range)).toString();
        // setClassName makes the intent explicit, so only the resolved activity receives it, and
        // the read-only extra tells that activity whether it may return replacement text.
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly).setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        intent.putExtra("android.intent.extra.PROCESS_TEXT", string);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
