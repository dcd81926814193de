/*
 * Pairs a phone code with a country name, copies the pair through an Android Parcel, and gives it
 * value equality over both fields. writeToParcel and the Parcel constructor both use the order
 * code, then name. equals and hashCode use the same two fields, so entries work as keys in hash
 * sets and maps and in list lookups such as contains or remove.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A country picked by phone code and English name. Several countries share a phone code, so two
 * entries are equal only when both the code and the name match.
 */
public class SelectedCountry implements Parcelable {
    private String country_code;
    private String country_name;

    /**
     * This is the only public constructor. Both values are stored as given, and null is accepted
     * for either because equals and hashCode go through Objects.
     */
    public SelectedCountry(String country_code, String country_name) {
        this.country_code = country_code;
        this.country_name = country_name;
    }

    protected SelectedCountry(Parcel in) {
        country_code = in.readString();
        country_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country_code);
        dest.writeString(country_name);
    }

    public static final Creator<SelectedCountry> CREATOR = new Creator<SelectedCountry>() {
        @Override
        public SelectedCountry createFromParcel(Parcel in) {
            return new SelectedCountry(in);
        }

        @Override
        public SelectedCountry[] newArray(int size) {
            return new SelectedCountry[size];
        }
    };

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedCountry)) return false;
        SelectedCountry that = (SelectedCountry) o;
        // Example: code "1" with name "Canada" and code "1" with name "United States" are not
        // equal. Two separate instances that both have code "1" and name "Canada" are equal.
        return Objects.equals(country_code, that.country_code) && Objects.equals(country_name, that.country_name);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal entries always share a hash. Changing
        // either field while the entry sits in a HashSet leaves it under its old hash.
        return Objects.hash(country_code, country_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
