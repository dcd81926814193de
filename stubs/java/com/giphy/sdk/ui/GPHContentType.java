// Stand-in for the Giphy SDK (com.giphy.sdk:ui), which no registry here serves: the kind of content picked.
package com.giphy.sdk.ui;

public enum GPHContentType {
    gif,
    sticker,
    text,
    emoji
}
