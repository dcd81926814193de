// Stand-in for ML Kit (com.google.mlkit:vision-common), which no registry here serves: a camera frame handed
// to a detector.
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    /** rotationDegrees: how far the frame must be turned clockwise to stand upright. */
    public static InputImage fromMediaImage(Image mediaImage, int rotationDegrees) {
        return new InputImage(mediaImage, rotationDegrees);
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
