/*
 * Rectangle given by position and size as four boxed Floats, each set on its own with no
 * validation.
 */
package com.brarovia.genie_again.models;

public class Box {
    /**
     * Boxed Floats start null, so unboxing an unset value throws NullPointerException.
     */
    Float _x;
    Float _y;
    Float _width;
    Float _height;

    public Float get_x() {
        return _x;
    }

    public void set_x(Float _x) {
        this._x = _x;
    }

    public Float get_y() {
        return _y;
    }

    public void set_y(Float _y) {
        this._y = _y;
    }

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
