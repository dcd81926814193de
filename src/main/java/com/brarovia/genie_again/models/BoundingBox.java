/*
 * Data holder for one detected region: scores and class name as Strings, the image size as
 * ImageDimensions and the region itself as a Box.
 */
package com.brarovia.genie_again.models;

public class BoundingBox {
    /**
     * Scores are kept as Strings, so callers must parse them before comparing numbers.
     */
    String _score;
    String _classScore;
    String _className;
    ImageDimensions _imageDims;
    /**
     * The getter returns the stored Box itself, so changes made through it affect this object.
     */
    Box _box;

    public String get_score() {
        return _score;
    }

    public void set_score(String _score) {
        this._score = _score;
    }

    public String get_classScore() {
        return _classScore;
    }

    public void set_classScore(String _classScore) {
        this._classScore = _classScore;
    }

    public String get_className() {
        return _className;
    }

    public void set_className(String _className) {
        this._className = _className;
    }

    public ImageDimensions get_imageDims() {
        return _imageDims;
    }

    public void set_imageDims(ImageDimensions _imageDims) {
        this._imageDims = _imageDims;
    }

    public Box get_box() {
        return _box;
    }

    public void set_box(Box _box) {
        this._box = _box;
    }
}
