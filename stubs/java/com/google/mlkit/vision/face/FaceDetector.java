// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here serves. The
// real detector runs a native model that gives head angles, eye and smile probabilities and landmarks;
// this build has no such model, so every detection fails.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public class FaceDetector implements Closeable {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** A task that fails: there is no face detection model in this build. */
    public Task<List<Face>> process(InputImage image) {
        return Tasks.forException(new IllegalStateException("No face detection model in this build"));
    }

    @Override
    public void close() {
    }
}
