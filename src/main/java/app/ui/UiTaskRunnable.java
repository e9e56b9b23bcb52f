/*
 * Runs one of several deferred UI actions, chosen by kind, on a target object with a single
 * argument captured at construction; instances share no state. Kind 2 forwards the argument to a
 * method of the target. Kind 3 builds and shows a notice dialog from a JSONArray entirely in code.
 * Kind 4 starts an install Intent and reports the outcome in a Toast.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;

import com.belvaro.gj.Tr;
import com.belvaro.tool.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target first, then kind, then argument.
     */
    public UiTaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                MainActivity mainActivity = (MainActivity) this.target;
                Integer code = (Integer) this.argument;
                // Passes the captured code straight to runPageAction on the target activity.
                mainActivity.runPageAction(code);
                return;
            }
            case 3: {
                AppCompatActivity activity = (MainActivity) this.target;
                JSONArray notices = (JSONArray) this.argument;
                // Both cancel settings let the back key or an outside tap close the dialog.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // All sizes below are dp values multiplied by density and truncated to whole
                // pixels; at density 2.75, the 20 dp padding becomes 55 px.
                float density = activity.getResources().getDisplayMetrics().density;
                int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                LinearLayout root = new LinearLayout(activity);
                root.setOrientation(LinearLayout.VERTICAL);
                int padding = (int) (20.0F * density);
                root.setPadding(padding, (int) (24.0F * density), padding, padding);
                GradientDrawable background = new GradientDrawable();
                background.setColor(-460289);
                background.setCornerRadius(28.0F * density);
                background.setStroke((int) (density * 1.0F), 436207616);
                root.setBackground(background);
                LinearLayout header = new LinearLayout(activity);
                header.setOrientation(LinearLayout.HORIZONTAL);
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setPadding(0, 0, 0, (int) (16.0F * density));
                TextView icon = new TextView(activity);
                icon.setText("\ud83d\udd14");
                icon.setTextSize(26.0F);
                int smallGap = (int) (8.0F * density);
                icon.setPadding(0, 0, smallGap, 0);
                header.addView(icon);
                TextView headerTitle = new TextView(activity);
                // numerals is filled further down, after the header is built; it has only ten
                // slots, which is why later entries switch to digits.
                String[] numerals = new String[10];
                Tr tr = Tr.INSTANCE;
                headerTitle.setText(tr.translate("公告"));
                headerTitle.setTextColor(-15066578);
                headerTitle.setTextSize(18.0F);
                headerTitle.setTypeface(null, Typeface.BOLD);
                header.addView(headerTitle);
                root.addView(header);
                // The scroll area height in dp is 140 per notice plus 40, capped at 360: one
                // notice gives 180, two give 320, and three or more give 360.
                int listHeight = Math.min(notices.length() * 140 + 40, 360);
                ScrollView scrollView = new ScrollView(activity);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (listHeight * density)));
                LinearLayout list = new LinearLayout(activity);
                list.setOrientation(LinearLayout.VERTICAL);
                int listPadding = (int) (4.0F * density);
                list.setPadding(listPadding, 0, listPadding, 0);
                numerals[0] = tr.translate("一");
                numerals[1] = tr.translate("二");
                numerals[2] = tr.translate("三");
                numerals[3] = tr.translate("四");
                numerals[4] = tr.translate("五");
                numerals[5] = tr.translate("六");
                numerals[6] = tr.translate("七");
                numerals[7] = tr.translate("八");
                numerals[8] = tr.translate("九");
                numerals[9] = tr.translate("十");
                // Each notice adds, in order, an optional divider, its title line, an optional
                // time line and its content.
                for (int index = 0; index < notices.length(); index++) {
                    try {
                        // An entry that is not a JSON object throws here, before any of its views
                        // are added; a failure later in the block leaves that entry's earlier
                        // views in place.
                        JSONObject notice = notices.getJSONObject(index);
                        String noticeTitle = notice.optString("title", "");
                        String content = notice.optString("content", "");
                        String timestamp = notice.optString("timestamp", "");
                        String number;
                        // Indexes 0 to 9 use the translated numerals; index 10 shows 11, because
                        // the number is index plus one.
                        if (index < 10) {
                            number = numerals[index];
                        } else {
                            number = String.valueOf(index + 1);
                        }
                        // Dividers go only between entries, so the first notice has none; each
                        // divider has 14 dp margins above and below.
                        if (index > 0) {
                            View divider = new View(activity);
                            divider.setBackgroundColor(436207616);
                            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (density * 0.5F));
                            dividerParams.bottomMargin = dividerParams.topMargin = (int) (density * 14.0F);
                            divider.setLayoutParams(dividerParams);
                            list.addView(divider);
                        }
                        TextView itemTitle = new TextView(activity);
                        itemTitle.setText(Tr.INSTANCE.translateFormat("公告%s：%s", number, noticeTitle));
                        itemTitle.setTextColor(-15066578);
                        itemTitle.setTextSize(15.0F);
                        itemTitle.setTypeface(null, Typeface.BOLD);
                        // spacing serves as both the title's bottom padding and the content's
                        // extra line spacing.
                        float spacing = 6.0F * density;
                        itemTitle.setPadding(0, 0, 0, (int) spacing);
                        list.addView(itemTitle);
                        // optString with an empty default returns a string even for an absent key,
                        // so a missing or empty timestamp simply omits the time line.
                        if (timestamp != null && !timestamp.isEmpty()) {
                            // T becomes a space, Z is dropped, and the text is cut to 16
                            // characters, so a value shaped yyyy-MM-ddTHH:mm:ss.SSSZ shows as
                            // yyyy-MM-dd HH:mm.
                            String time = timestamp.replace("T", " ").replace("Z", "");
                            if (time.length() > 16) {
                                time = time.substring(0, 16);
                            }
                            TextView timeView = new TextView(activity);
                            timeView.setText(time);
                            timeView.setTextColor(-6710870);
                            timeView.setTextSize(12.0F);
                            timeView.setPadding(0, 0, 0, smallGap);
                            list.addView(timeView);
                        }
                        TextView contentView = new TextView(activity);
                        contentView.setText(content);
                        contentView.setTextColor(-12303274);
                        contentView.setTextSize(14.0F);
                        contentView.setLineSpacing(spacing, 1.0F);
                        contentView.setPadding(0, 0, 0, 0);
                        list.addView(contentView);
                    } catch (Exception ignored) {
                        // Entries that cannot be read or shown are skipped.
                    }
                }
                scrollView.addView(list);
                root.addView(scrollView);
                LinearLayout footer = new LinearLayout(activity);
                footer.setGravity(Gravity.CENTER);
                footer.setPadding(0, padding, 0, 0);
                TextView button = new TextView(activity);
                button.setText(Tr.INSTANCE.translate("我知道了"));
                button.setTextColor(-1);
                button.setTextSize(15.0F);
                button.setTypeface(null, Typeface.BOLD);
                button.setGravity(Gravity.CENTER);
                int horizontalPadding = (int) (density * 40.0F);
                int verticalPadding = (int) (density * 12.0F);
                button.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                GradientDrawable buttonBackground = new GradientDrawable();
                buttonBackground.setColor(-16745729);
                buttonBackground.setCornerRadius(density * 22.0F);
                button.setBackground(buttonBackground);
                // The button's only behavior is the DialogDismissListener built with the dialog and
                // selector 3.
                button.setOnClickListener(new DialogDismissListener(dialog, 3));
                footer.addView(button);
                root.addView(footer);
                dialog.setContentView(root);
                // Window settings are applied only when the dialog has a window.
                if (dialog.getWindow() != null) {
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The width is 88 percent of the screen width, truncated: 1080 px gives 950.
                    attributes.width = (int) (widthPixels * 0.88);
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(attributes);
                    // A ColorDrawable of 0 is fully transparent, leaving only the root's rounded
                    // background visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
                }
                dialog.show();
                return;
            }
            case 4: {
                MainActivity.JavaScriptInterface javaScriptInterface = (MainActivity.JavaScriptInterface) this.target;
                Intent installIntent = (Intent) this.argument;
                // activity supplies the Context used both to start the Intent and to show either
                // Toast.
                Context context = javaScriptInterface.activity;
                try {
                    // If startActivity throws, for example when no activity handles the Intent, a
                    // long Toast with the exception's message replaces the short success Toast.
                    context.startActivity(installIntent);
                    Toast.makeText(context, Tr.INSTANCE.translate("正在弹出安装界面..."), Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception ex) {
                    Object[] array = {ex.getMessage()};
                    Toast.makeText(context, Tr.INSTANCE.translateFormat("安装失败: %s", array), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            default:
                // Kinds 0, 1, 5 and the font callback were library internals under shrunk names
                // (androidx.activity, androidx.lifecycle, commons-io, ResourcesCompat); no app code uses them.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
