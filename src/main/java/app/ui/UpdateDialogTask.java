/*
 * When run, builds and shows a modal update prompt over the activity. The prompt is a rounded card
 * with a header naming the new version, a line comparing the installed and new versions, a
 * divider, a scrollable notes area and a button row. Every size is given in dp and converted to
 * pixels by multiplying by the display density. When forceUpdate is true, only the update button
 * is built. Because it creates views and shows a dialog, it must run on the main thread.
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

import com.belvaro.tool.MainActivity;

public final class UpdateDialogTask implements Runnable {
    public final MainActivity activity;
    public final String notes;
    public final String url;
    public final String version;
    public final boolean forceUpdate;

    public UpdateDialogTask(MainActivity activity, String version, String notes, String url, boolean forceUpdate) {
        this.activity = activity;
        this.version = version;
        this.notes = notes;
        this.url = url;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        int spacing;
        LinearLayout buttonRow;
        Dialog dialog = new Dialog(this.activity);
        // The header row built below serves as the title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the next line, this keeps the back key and touches outside the card from
        // closing the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Density turns dp into pixels. At density 2.75, the 24 dp button padding becomes 66 px
        // and the 20 dp padding becomes 55 px.
        float density = this.activity.getResources().getDisplayMetrics().density;
        int widthPixels = this.activity.getResources().getDisplayMetrics().widthPixels;
        int buttonPadding = (int) (24.0f * density);
        LinearLayout root = new LinearLayout(this.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20.0f * density);
        // The top padding is 28 dp, while the sides and bottom use 20 dp.
        root.setPadding(padding, (int) (28.0f * density), padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Colors are packed ARGB ints written as signed decimals, and the stroke color is reused
        // for the divider below.
        background.setColor(-460289);
        background.setCornerRadius(28.0f * density);
        background.setStroke((int) (1.0f * density), 436207616);
        root.setBackground(background);
        LinearLayout header = new LinearLayout(this.activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(0, 0, 0, (int) (16.0f * density));
        TextView icon = new TextView(this.activity);
        icon.setText("📦");
        icon.setTextSize(28.0f);
        icon.setPadding(0, 0, (int) (10.0f * density), 0);
        header.addView(icon);
        TextView title = new TextView(this.activity);
        // Appends version after a fixed prefix; a null version shows as the text null.
        title.setText("发现新版本 v" + this.version);
        title.setTextColor(-15066578);
        title.setTextSize(18.0f);
        title.setTypeface(null, Typeface.BOLD);
        header.addView(title);
        root.addView(header);
        String currentVersion = "";
        try {
            // Any exception from the package lookup is swallowed and the initial value is kept.
            // versionName can also be null, which concatenation prints as null.
            currentVersion = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        TextView versionText = new TextView(this.activity);
        versionText.setText("当前版本: v" + currentVersion + "  →  新版本: v" + this.version);
        versionText.setTextColor(-10066304);
        versionText.setTextSize(13.0f);
        // spacing is reused: it is 14 dp here for the bottom padding and the divider margin, and
        // is later reassigned to 4 dp and then 12 dp.
        spacing = (int) (14.0f * density);
        versionText.setPadding(0, 0, 0, spacing);
        root.addView(versionText);
        View divider = new View(this.activity);
        divider.setBackgroundColor(436207616);
        // The divider height is 0.5 dp truncated to an int. For example, that gives 1 px at
        // density 2 and also 1 px at density 3.5.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.5f * density));
        dividerParams.bottomMargin = spacing;
        divider.setLayoutParams(dividerParams);
        root.addView(divider);
        TextView notesTitle = new TextView(this.activity);
        notesTitle.setText("更新内容");
        notesTitle.setTextColor(-15066578);
        notesTitle.setTextSize(15.0f);
        notesTitle.setTypeface(null, Typeface.BOLD);
        notesTitle.setPadding(0, 0, 0, (int) (8.0f * density));
        root.addView(notesTitle);
        ScrollView scrollView = new ScrollView(this.activity);
        // The notes area has a fixed 160 dp height, so longer notes scroll inside it.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (160.0f * density)));
        TextView notesText = new TextView(this.activity);
        notesText.setText(this.notes);
        notesText.setTextColor(-12303274);
        notesText.setTextSize(14.0f);
        // Adds 6 dp of extra space between lines, with the line-height multiplier left at 1.
        notesText.setLineSpacing(6.0f * density, 1.0f);
        spacing = (int) (4.0f * density);
        notesText.setPadding(spacing, 0, spacing, 0);
        scrollView.addView(notesText);
        root.addView(scrollView);
        buttonRow = new LinearLayout(this.activity);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);
        buttonRow.setPadding(0, padding, 0, 0);
        // A forced update offers no cancel button
        if (!this.forceUpdate) {
            TextView cancelButton = new TextView(this.activity);
            cancelButton.setText("取消更新");
            cancelButton.setTextColor(-7829351);
            cancelButton.setTextSize(15.0f);
            cancelButton.setGravity(Gravity.CENTER);
            // spacing becomes 12 dp here and serves as both the button's vertical padding and its
            // right margin toward the update button.
            spacing = (int) (12.0f * density);
            cancelButton.setPadding(buttonPadding, spacing, buttonPadding, spacing);
            GradientDrawable cancelBackground = new GradientDrawable();
            cancelBackground.setColor(-986891);
            cancelBackground.setCornerRadius(22.0f * density);
            cancelButton.setBackground(cancelBackground);
            // Zero width with weight 1 lets the buttons split the row equally.
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            cancelParams.rightMargin = spacing;
            cancelButton.setLayoutParams(cancelParams);
            // Click handling goes to a DialogDismissListener built from this dialog and the value
            // 2.
            cancelButton.setOnClickListener(new DialogDismissListener(dialog, 2));
            buttonRow.addView(cancelButton);
        }
        TextView confirmButton = new TextView(this.activity);
        confirmButton.setText("立即更新");
        confirmButton.setTextColor(-1);
        confirmButton.setTextSize(15.0f);
        confirmButton.setTypeface(null, Typeface.BOLD);
        confirmButton.setGravity(Gravity.CENTER);
        // Recomputed because the cancel branch may have been skipped, which would leave spacing at
        // 4 dp.
        spacing = (int) (12.0f * density);
        confirmButton.setPadding(buttonPadding, spacing, buttonPadding, spacing);
        GradientDrawable confirmBackground = new GradientDrawable();
        confirmBackground.setColor(-16745729);
        confirmBackground.setCornerRadius(22.0f * density);
        confirmButton.setBackground(confirmBackground);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // When it is alone in the row, the update button gets 40 dp margins on both sides. Next to
        // the cancel button it takes only a 12 dp left margin, so the two buttons are 24 dp apart.
        if (this.forceUpdate) {
            confirmParams.rightMargin = (int) (40.0f * density);
            confirmParams.leftMargin = (int) (40.0f * density);
        } else {
            confirmParams.leftMargin = spacing;
        }
        confirmButton.setLayoutParams(confirmParams);
        // The listener receives the activity, this dialog and the url.
        confirmButton.setOnClickListener(new UpdateLinkClickListener(this.activity, dialog, this.url));
        buttonRow.addView(confirmButton);
        root.addView(buttonRow);
        dialog.setContentView(root);
        // getWindow may return null, in which case the sizing and background steps are skipped.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // The window is 88% of the screen width. For example, 1080 px gives 950.4, truncated
            // to 950 px, and the height follows the content.
            attributes.width = (int) (widthPixels * 0.88d);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(attributes);
            // A transparent window background lets the card's rounded corners show instead of a
            // rectangle behind them.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        dialog.show();
    }
}
