package com.brarovia.genie_again.core

import com.google.mlkit.vision.face.Face
import kotlin.math.abs

/**
 * Checks on a face found by ML Kit during the live selfie.
 */
object FaceUtils {
    // Largest head turn (yaw), tilt (roll) and nod (pitch), in degrees, that still counts as
    // looking straight at the camera.
    private const val MAX_FACING_ANGLE = 12f

    // ML Kit's expression classifier reads a wide-open mouth as a strong "smiling" expression.
    private const val MOUTH_OPEN_PROBABILITY = 0.8f

    fun isFaceCamera(face: Face): Boolean {
        return abs(face.headEulerAngleY) < MAX_FACING_ANGLE &&
                abs(face.headEulerAngleZ) < MAX_FACING_ANGLE &&
                abs(face.headEulerAngleX) < MAX_FACING_ANGLE
    }

    fun isMouthOpened(face: Face): Boolean {
        val probability: Float? = face.smilingProbability
        return probability != null && probability > MOUTH_OPEN_PROBABILITY
    }
}
