/*
 * Callbacks a host implements so other code can refresh its fetch, like and crush counts, adverts
 * and animations.
 */
package com.brarovia.genie_again.interfaces

public interface UpdateCount {
    fun updateFetchCount()
    fun updateLikesCount(count:Int , isBlink:Boolean)
    fun setCrushCount(count:Int , blink:Boolean)
    fun fetchAdverts()
    fun updateQJumpStatus()
    fun handleWishShowcase()
    fun showClickHereAnim()
    fun showTopTenAnim()
    fun notifySingleViewModeActivated(isActive:Boolean)
}
