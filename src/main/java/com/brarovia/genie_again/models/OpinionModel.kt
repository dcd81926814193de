/*
 * Opinion entry whose equality and hash depend only on opinionID, ignoring right and skip.
 */
package com.brarovia.genie_again.models

class OpinionModel(val opinionID:String,val right:String,val skip:Boolean) {
    override fun equals(other: Any?): Boolean {
        return opinionID == (other as OpinionModel).opinionID
    }

    override fun hashCode(): Int {
        return opinionID.hashCode()
    }
}
