// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, in the patched form the app was built
// with), which no registry here serves: animation lengths for swipes and rewinds.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    VeryFast(100),
    Fast(150),
    Normal(250),
    Slow(500);

    /** Milliseconds. */
    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
