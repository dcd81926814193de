// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, in the patched form the app was built
// with), which no registry here serves: how the deck looks and behaves.
package com.yuyakaido.android.cardstackview.internal;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import java.util.List;

public class CardStackSetting {
    /** Cards laid out at once: the top card and the ones showing behind it. */
    public int visibleCount = 3;
    /** Each card behind is drawn this much smaller than the one in front (1 = same size). */
    public float scaleInterval = 0.95f;
    /** A drag released past this ratio swipes the card out. */
    public float swipeThreshold = 0.5f;
    /** Rotation of the top card, in degrees, when it is dragged a full deck width. */
    public float maxDegree = 20f;
    /** The directions a dragged card may be swiped out in. */
    public List<Direction> directions = Direction.HORIZONTAL;
    public boolean canScrollHorizontal = true;
    public boolean canScrollVertical = true;
    public SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    public RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();
    /** Maps the drag ratio to the alpha of the overlay on the side the card leans to. */
    public Interpolator overlayInterpolator = new LinearInterpolator();
}
