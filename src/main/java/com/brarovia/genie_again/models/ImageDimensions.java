/*
 * Holds an image width and height as nullable Float objects; both stay null until their setters
 * run.
 */
package com.brarovia.genie_again.models;

public class ImageDimensions {
    Float _width;
    Float _height;

    public Float get_width() {
        return _width;
    }

    public void set_width(Float _width) {
        this._width = _width;
    }

    public Float get_height() {
        return _height;
    }

    public void set_height(Float _height) {
        this._height = _height;
    }
}
