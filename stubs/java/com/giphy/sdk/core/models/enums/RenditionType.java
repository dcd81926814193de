// Stand-in for the Giphy SDK (com.giphy.sdk:ui / core models), which no registry here serves: which stored
// size of a GIF to show.
package com.giphy.sdk.core.models.enums;

public enum RenditionType {
    original
}
