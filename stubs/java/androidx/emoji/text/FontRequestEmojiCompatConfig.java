// Stand-in for androidx.emoji:emoji (FontRequestEmojiCompatConfig), which no registry here serves: an
// EmojiCompat configuration whose font comes from a downloadable-font provider.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    final Context context;
    final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
