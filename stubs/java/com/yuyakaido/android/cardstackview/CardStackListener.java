// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, in the patched form the app was built
// with), which no registry here serves: what the deck reports. Every call comes on the main thread.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {

    /** The top card is being dragged: the direction it leans to and how far (0..1 of the way to a swipe). */
    default void onCardDragging(Direction direction, float ratio) {
    }

    /** The top card has left the deck; topPosition already points at the next card. */
    default void onCardSwiped(Direction direction) {
    }

    /** A rewind has brought the previous card back on top. */
    default void onCardRewound() {
    }

    /** A drag ended short of a swipe and the card went back to its place. */
    default void onCardCanceled() {
    }

    /** A card has become the top card. */
    default void onCardAppeared(View view, int position) {
    }

    /** The top card starts leaving the deck. */
    default void onCardDisappeared(View view, int position) {
    }
}
