// Stand-in for uCrop (com.yalantis:ucrop; 2.2.0 is served but pre-AndroidX and pulls in the old support
// library): the request code and result helpers the app reads a crop result with.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

public final class UCrop {

    /** Request code of the crop screen. */
    public static final int REQUEST_CROP = 69;
    /** Result code of a crop that failed; the intent then carries the error. */
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private UCrop() {
    }

    /** The cropped image's URI from a RESULT_OK intent, or null. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The error from a RESULT_ERROR intent, or null. */
    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }
}
