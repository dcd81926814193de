// Stand-in for androidx.emoji:emoji (EmojiCompat), which no registry here serves: the configuration types the
// app builds. EmojiCompat.init is never called by the app, so nothing here loads a font.
package androidx.emoji.text;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {

    private EmojiCompat() {
    }

    /** Told when EmojiCompat has loaded its font, or failed to. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    /** What EmojiCompat would be set up with. */
    public abstract static class Config {
        boolean replaceAll;
        final List<InitCallback> initCallbacks = new ArrayList<>();

        protected Config() {
        }

        /** Whether every emoji is drawn with the EmojiCompat font, not only those the system font lacks. */
        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            initCallbacks.add(initCallback);
            return this;
        }
    }
}
