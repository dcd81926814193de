/*
 * Passes on any single frame where the face is toward the camera and its mouth is open. It keeps
 * no state.
 */
package com.brarovia.genie_again.core

import com.google.mlkit.vision.face.Face

class MouthOpenDetectionItem : DetectionItem {
    override fun prepare() {
        super.prepare()
    }

    override fun detect(face: Face): Boolean {
        return FaceUtils.isFaceCamera(face) && FaceUtils.isMouthOpened(face)
    }
}
