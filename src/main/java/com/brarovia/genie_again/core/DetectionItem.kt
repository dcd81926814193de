/*
 * Contract for one face check: prepare resets any state before a run, and detect tells whether a
 * Face passes.
 */
package com.brarovia.genie_again.core

import com.google.mlkit.vision.face.Face

interface DetectionItem {
    fun prepare() {}
    fun detect(face: Face): Boolean
}
