package com.brarovia.genie_again.core

import com.google.mlkit.vision.face.Face

class SmileDetectionItem : DetectionItem {
    var noOfBlinks = 0

    override fun prepare() {
        super.prepare()
    }

    // Counts frames with a closed eye; detection succeeds once exactly two have been seen.
    override fun detect(face: Face): Boolean {
        if (face.rightEyeOpenProbability!! < .2f) {
            noOfBlinks++
        } else if (face.leftEyeOpenProbability!! < .2f) {
            noOfBlinks++
        }
        // True only on the frame where the count reaches two; later closed-eye frames push it past
        // two and return false.
        return noOfBlinks == 2
    }
}
