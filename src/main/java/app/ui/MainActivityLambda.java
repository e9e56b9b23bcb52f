package app.ui;

import com.belvaro.tool.MainActivity;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks handed to the Compose shell. Kind 2 opens a URL or in-app key (navToUrl); kinds 3, 0
 * and 1 pass the skin, the category request and the tag state on to the page's hooks.
 */
public final class MainActivityLambda implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final int kind;

    public MainActivityLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        String value = arg == null ? "" : arg.toString();
        if (this.kind == 2) {
            this.activity.runOnUiThread(new WebCommandTask(this.activity, value, 1));
            return Unit.INSTANCE;
        }
        String hook = this.kind == 3 ? "onSkinChanged" : this.kind == 0 ? "onFetchCategories" : "onTagStateChanged";
        String js = "if(typeof window." + hook + "==='function'){window." + hook + "(" + JSONObject.quote(value) + ");}";
        this.activity.runOnUiThread(new WebCommandTask(this.activity, js, 2));
        return Unit.INSTANCE;
    }
}
