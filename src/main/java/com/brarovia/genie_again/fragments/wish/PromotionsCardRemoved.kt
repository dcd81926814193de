/*
 * Callback for when cards are swiped away and when more cards are needed.
 */
package com.brarovia.genie_again.fragments.wish

public interface PromotionsCardRemoved {
    fun onCardsSwiped(fillOpinions: Boolean)
    fun fetchMoreCards()
}
