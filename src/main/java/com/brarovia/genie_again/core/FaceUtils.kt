package com.brarovia.genie_again.core

import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceLandmark
import kotlin.math.abs

/**
 * Face checks used by the live selfie steps.
 */
object FaceUtils {
    /**
     * Head turned and tilted by less than 12 degrees either way.
     */
    fun isFaceCamera(face: Face): Boolean {
        return abs(face.headEulerAngleY) < 12f && abs(face.headEulerAngleZ) < 12f
    }

    /**
     * The lower lip has dropped below the mouth corners by more than 0.7 of the nose-to-mouth
     * distance (a closed mouth is around 0.4). Needs the detector's landmarks.
     */
    fun isMouthOpened(face: Face): Boolean {
        val bottom = face.getLandmark(FaceLandmark.MOUTH_BOTTOM)?.position ?: return false
        val left = face.getLandmark(FaceLandmark.MOUTH_LEFT)?.position ?: return false
        val right = face.getLandmark(FaceLandmark.MOUTH_RIGHT)?.position ?: return false
        val nose = face.getLandmark(FaceLandmark.NOSE_BASE)?.position ?: return false
        val cornersY = (left.y + right.y) / 2f
        val noseToMouth = cornersY - nose.y
        if (noseToMouth <= 0f) return false
        return (bottom.y - cornersY) > noseToMouth * 0.7f
    }
}
