// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, in the patched form the app was built
// with), which no registry here serves: the directions a card can leave the deck in.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    /** The directions a dragged card may be swiped out in by default: sideways only. */
    public static final List<Direction> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));

    /** Sideways or up (the "decide later" swipe); a card dragged down always comes back. */
    public static final List<Direction> CUSTOM = Collections.unmodifiableList(Arrays.asList(Left, Right, Top));
}
