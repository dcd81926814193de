// Stand-in for ML Kit (com.google.mlkit:vision-common), which no registry here serves: a camera frame handed
// to a detector.
package com.google.mlkit.vision.common;

public class InputImage {
    /** Frame bytes in the camera preview's NV21 layout. */
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final byte[] bytes;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    /** rotationDegrees: how far the frame must be turned clockwise to stand upright. */
    public static InputImage fromByteArray(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        return new InputImage(bytes, width, height, rotationDegrees, format);
    }
}
