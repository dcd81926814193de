// Stand-in for the Giphy SDK (com.giphy.sdk:ui / core models), which no registry here serves: a GIF, known
// by its Giphy id.
package com.giphy.sdk.core.models;

public class Media {
    private final String id;

    public Media(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
