// Stand-in for WebRTC's SurfaceViewRenderer (io.github.webrtc-sdk:android), kept out of the build because it
// carries native code: the surface a video call is drawn on. The app only uses it as a view.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
