// Stand-in for androidx.emoji:emoji (EmojiCompat), which no registry here serves: the configuration types the
// app builds and init. The font comes from a downloadable-font provider that this machine lacks, so init
// loads no font and tells the callbacks that it failed.
package androidx.emoji.text;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {

    private EmojiCompat() {
    }

    /** Sets EmojiCompat up with config; with no font provider here, each callback hears that loading failed. */
    public static EmojiCompat init(Config config) {
        for (InitCallback callback : config.initCallbacks) {
            callback.onFailed(new IllegalStateException("no downloadable-font provider"));
        }
        return new EmojiCompat();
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
