/*
 * Stand-in for the platform's libandroid.so, which every Android device has and which BaseApplication loads
 * when its class is initialised (System.loadLibrary("android")). The JVM that hosts the app under Robolectric
 * has none, so the build compiles this empty library and puts it on java.library.path. It defines nothing:
 * the app's own native methods stay unimplemented here.
 */
