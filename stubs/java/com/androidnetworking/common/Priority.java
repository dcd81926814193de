// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry here
// serves: the priority a request is queued with.
package com.androidnetworking.common;

/**
 * Order in which waiting requests are started: a waiting HIGH request starts before a waiting MEDIUM one.
 */
public enum Priority {
    MEDIUM,
    HIGH
}
