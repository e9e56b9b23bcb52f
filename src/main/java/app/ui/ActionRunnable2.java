/*
 * Dispatches on kind to one of three UI actions. Kind 2 hands an Integer to the activity's
 * runPageAction. Kind 3 builds and shows a rounded, scrollable notice dialog with one block per
 * JSON entry. Kind 4 shows a long toast carrying a throwable's message. The three fields are set
 * once in the constructor and only read in run, so an instance can be created now and executed
 * later. Every other kind throws IllegalArgumentException when run.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;


import com.belvaro.tool.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of several UI actions chosen by kind. The runtime types of target and argument depend
 * on kind, and a mismatch fails with ClassCastException only when run() executes, not at
 * construction.
 */
public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run; only 2, 3 and 4 do any work.
     */
    public final int kind;
    /**
     * A MainActivity for kinds 2 and 3, a MainActivity.JavaScriptInterface for kind 4.
     */
    public final Object target;
    /**
     * An Integer for kind 2, a JSONArray of entry objects for kind 3, a Throwable for kind 4.
     */
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, which differs from the field order.
     */
    public ActionRunnable2(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                ((MainActivity) target).runPageAction((Integer) argument);
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                JSONArray jsonArray = (JSONArray) argument;
                Dialog dialog = new Dialog(mainActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A back press or a tap outside the dialog closes it, so those paths need no
                // explicit listener.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // density converts the dp constants below into pixels, and each (int) cast
                // truncates; for example, 20 dp at density 2.75 gives 55 px.
                float density = mainActivity.getResources().getDisplayMetrics().density;
                int screenWidth = mainActivity.getResources().getDisplayMetrics().widthPixels;
                LinearLayout root = new LinearLayout(mainActivity);
                root.setOrientation(LinearLayout.VERTICAL);
                int padding = (int) (20.0f * density);
                root.setPadding(padding, (int) (24.0f * density), padding, padding);
                // The rounded background goes on the root view rather than on the window. The
                // window background is made transparent further down so that these corners show.
                GradientDrawable background = new GradientDrawable();
                background.setColor(-460289);
                background.setCornerRadius(28.0f * density);
                background.setStroke((int) (1.0f * density), 436207616);
                root.setBackground(background);
                LinearLayout header = new LinearLayout(mainActivity);
                header.setOrientation(LinearLayout.HORIZONTAL);
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setPadding(0, 0, 0, (int) (16.0f * density));
                TextView icon = new TextView(mainActivity);
                icon.setText("\ud83d\udd14");
                icon.setTextSize(26.0f);
                icon.setPadding(0, 0, (int) (8.0f * density), 0);
                header.addView(icon);
                TextView titleView = new TextView(mainActivity);
                titleView.setText("\u516c\u544a");
                titleView.setTextColor(-15066578);
                titleView.setTextSize(18.0f);
                titleView.setTypeface(null, Typeface.BOLD);
                header.addView(titleView);
                root.addView(header);
                // The scroll area height in dp is 140 per entry plus 40, capped at 360. One entry
                // gives 180, two give 320, and three or more give 360. An empty array still yields
                // a 40 dp area.
                int min = Math.min(jsonArray.length() * 140 + 40, 360);
                ScrollView scrollView = new ScrollView(mainActivity);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (min * density)));
                LinearLayout list = new LinearLayout(mainActivity);
                list.setOrientation(LinearLayout.VERTICAL);
                int listPadding = (int) (4.0f * density);
                list.setPadding(listPadding, 0, listPadding, 0);
                // Labels for the first ten entries. From index 10 on, the decimal index plus one
                // is used, so the eleventh entry is labelled 11.
                String[] numerals = {"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d", "\u5341"};
                // A failing entry is skipped, the remaining entries are still shown
                for (int index = 0; index < jsonArray.length(); index++) {
                    try {
                        // If a later step of an entry throws, views already added for that entry
                        // stay in the list; the outer catch only stops that one entry.
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        // Missing keys fall back to empty strings, so an entry with no fields
                        // still renders its label line and an empty content view.
                        String title = jsonObject.optString("title", "");
                        String content = jsonObject.optString("content", "");
                        String timestamp = jsonObject.optString("timestamp", "");
                        String number = index < 10 ? numerals[index] : String.valueOf(index + 1);
                        // Dividers go between entries only, never before the first one.
                        if (index > 0) {
                            try {
                                View divider = new View(mainActivity);
                                divider.setBackgroundColor(436207616);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.5f * density));
                                layoutParams.topMargin = (int) (14.0f * density);
                                layoutParams.bottomMargin = (int) (14.0f * density);
                                divider.setLayoutParams(layoutParams);
                                list.addView(divider);
                            } catch (Exception unused) {
                                // If the divider cannot be built, the whole entry is skipped, not
                                // just its divider.
                                continue;
                            }
                        }
                        TextView itemTitle = new TextView(mainActivity);
                        // The line joins the fixed prefix, the entry label, a separator and the
                        // entry's own title.
                        itemTitle.setText("\u516c\u544a" + number + "\uff1a" + title);
                        itemTitle.setTextColor(-15066578);
                        itemTitle.setTextSize(15.0f);
                        itemTitle.setTypeface(null, Typeface.BOLD);
                        itemTitle.setPadding(0, 0, 0, (int) (6.0f * density));
                        list.addView(itemTitle);
                        // The time line is left out when the timestamp is empty.
                        if (timestamp != null && !timestamp.isEmpty()) {
                            // An ISO-style value loses its T separator and trailing Z, then is cut
                            // to 16 characters. This keeps the date, hours and minutes and drops
                            // seconds and any fraction.
                            String time = timestamp.replace("T", " ").replace("Z", "");
                            if (time.length() > 16) {
                                time = time.substring(0, 16);
                            }
                            TextView timeView = new TextView(mainActivity);
                            timeView.setText(time);
                            timeView.setTextColor(-6710870);
                            timeView.setTextSize(12.0f);
                            timeView.setPadding(0, 0, 0, (int) (8.0f * density));
                            list.addView(timeView);
                        }
                        TextView contentView = new TextView(mainActivity);
                        contentView.setText(content);
                        contentView.setTextColor(-12303274);
                        contentView.setTextSize(14.0f);
                        contentView.setLineSpacing(6.0f * density, 1.0f);
                        contentView.setPadding(0, 0, 0, 0);
                        list.addView(contentView);
                    } catch (Exception unused) {
                    }
                }
                scrollView.addView(list);
                root.addView(scrollView);
                LinearLayout footer = new LinearLayout(mainActivity);
                footer.setGravity(Gravity.CENTER);
                footer.setPadding(0, padding, 0, 0);
                TextView confirmButton = new TextView(mainActivity);
                confirmButton.setText("\u6211\u77e5\u9053\u4e86");
                confirmButton.setTextColor(-1);
                confirmButton.setTextSize(15.0f);
                confirmButton.setTypeface(null, Typeface.BOLD);
                confirmButton.setGravity(Gravity.CENTER);
                int buttonPaddingX = (int) (40.0f * density);
                int buttonPaddingY = (int) (12.0f * density);
                confirmButton.setPadding(buttonPaddingX, buttonPaddingY, buttonPaddingX, buttonPaddingY);
                GradientDrawable buttonBackground = new GradientDrawable();
                buttonBackground.setColor(-16745729);
                buttonBackground.setCornerRadius(22.0f * density);
                confirmButton.setBackground(buttonBackground);
                // The click is handled by a DialogDismissListener built with this dialog and kind
                // 3.
                confirmButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                footer.addView(confirmButton);
                root.addView(footer);
                // The whole view tree is attached once, after all entries have been built.
                dialog.setContentView(root);
                // getWindow may return null; the dialog is then shown with its default window size
                // and background.
                if (dialog.getWindow() != null) {
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The width is 88% of the screen width in pixels, truncated, so 1080 px gives
                    // 950. The height follows the content, which the capped scroll area bounds.
                    attributes.width = (int) (screenWidth * 0.88d);
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(attributes);
                    // A fully transparent window background lets the rounded root background
                    // define the visible shape.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
                }
                dialog.show();
                return;
            case 4:
                MainActivity.JavaScriptInterface javaScriptInterface = (MainActivity.JavaScriptInterface) target;
                // The interface's activity serves as the toast context. A null message appears as
                // the text null through string concatenation.
                Toast.makeText(javaScriptInterface.activity, "\u8bfb\u53d6\u91d1\u9f99AI-Pro\u5b89\u88c5\u5305\u5931\u8d25: " + ((Throwable) argument).getMessage(), Toast.LENGTH_LONG).show();
                return;
            default:
                // Kinds 0, 1, 5 and the font callback were library internals under shrunk names
                // (androidx.activity, androidx.lifecycle, commons-io, ResourcesCompat); no app code uses them.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
