// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here serves: the
// detector's settings.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int LANDMARK_MODE_ALL = 2;

    /**
     * Only stored: this stub's detector ignores them and fails every frame, unlike ML Kit, where
     * they choose what the model computes.
     */
    final int performanceMode;
    final int classificationMode;
    final int landmarkMode;

    private FaceDetectorOptions(Builder builder) {
        this.performanceMode = builder.performanceMode;
        this.classificationMode = builder.classificationMode;
        this.landmarkMode = builder.landmarkMode;
    }

    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private int classificationMode;
        private int landmarkMode;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
