// Stand-in for the ActionSheet library (iOS-style action sheet for Android), which no registry here serves:
// a dialog listing the items under a title, with a cancel button; a tap on an item hands it to the callback.
package android.actionsheet.demo.com.khoiron.actionsheetiosforandroid;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.Interface.ActionSheetCallBack;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class ActionSheet {
    private final Context context;
    private final ArrayList<String> data;
    private String title;
    private String cancelTitle = "Cancel";
    private Integer colorData;
    private Integer colorTitleCancel;

    public ActionSheet(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }

    public ActionSheet setTitle(String title) { this.title = title; return this; }

    public ActionSheet setCancelTitle(String cancelTitle) { this.cancelTitle = cancelTitle; return this; }

    public ActionSheet setColorData(int color) { this.colorData = color; return this; }

    public ActionSheet setColorTitleCancel(int color) { this.colorTitleCancel = color; return this; }

    public void create(ActionSheetCallBack callBack) {
        CharSequence[] items = new CharSequence[data.size()];
        for (int i = 0; i < items.length; i++) items[i] = colored(data.get(i), colorData);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> callBack.data(data.get(which), which))
                .setNegativeButton(colored(cancelTitle, colorTitleCancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static CharSequence colored(String text, Integer color) {
        if (color == null || text == null) return text;
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
        return s;
    }
}
