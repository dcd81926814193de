/*
 * Passes once a face has kept facing the camera for at least one second without a break. Any frame
 * that is not facing resets the timer.
 */
package com.brarovia.genie_again.core

import com.google.mlkit.vision.face.Face

class FacingDetectionItem : DetectionItem {
    companion object {
        /**
         * Milliseconds. With prepare at 5000, facing frames up to 5999 fail and a facing frame at
         * 6000 passes.
         */
        private const val FACING_CAMERA_KEEP_TIME = 1000L
    }
    private var startTime: Long = 0L

    override fun prepare() {
        startTime = System.currentTimeMillis()
    }

    override fun detect(face: Face): Boolean {
        if (!FaceUtils.isFaceCamera(face)) {
            startTime = System.currentTimeMillis()
            return false
        }
        return System.currentTimeMillis() - startTime >= FACING_CAMERA_KEEP_TIME
    }
}
