/*
 * Describes one subscription plan item with five String fields and plain accessors. Nothing is
 * validated, parsed or defaulted, so each field stays null until set. Values such as unit are kept
 * as text exactly as assigned.
 */
package com.brarovia.genie_again.models;

public class SubscriptionPlanItems {
    private String type;
    private String feature_name;
    private String feature;
    private String unit_name;
    private String unit;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFeature_name() {
        return feature_name;
    }

    public void setFeature_name(String feature_name) {
        this.feature_name = feature_name;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
