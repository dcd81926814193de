// Stand-in for the ActionSheet library (iOS-style action sheet for Android), which no registry here serves:
// the callback the sheet calls with the chosen item and its position.
package android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.Interface;

public interface ActionSheetCallBack {
    void data(String data, int position);
}
