// Stand-in for Glimpse (com.github.the-super-toys.glimpse-android:glimpse-core), which no registry here
// serves. The real library finds the centre of interest with a TensorFlow Lite model; this one computes
// it from the bitmap itself (see BitmapUtils), so init only keeps the application.
package glimpse.core

import android.app.Application

object Glimpse {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }
}
