/*
 * Holds seven nullable Boolean filter flags and lets them pass through an Android Parcel.
 * writeToParcel stores one byte per flag, and the Parcel constructor reads those bytes back in the
 * same fixed order, so the two lists must stay aligned field by field. Getters and setters read
 * and write each flag directly, with no checks.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryFilters implements Parcelable {
    /**
     * Each flag is a Boolean object, not a primitive, so null is a valid third state that the
     * parcel code preserves. A new instance starts with all seven flags true.
     */
    Boolean req_received = true,
            request_sent = true,
            anon_request_sent = true,
            anon_req_received= true,
            matched = true,
            revealed= true,
            requestreceivedreject= true;

    /**
     * Keeps every flag at its field default of true.
     */
    public HistoryFilters(){
        
    }

    /**
     * Reads one byte per flag in exactly the order writeToParcel wrote them. A byte of 0 gives
     * null, 1 gives true, and any other value gives false; for example, a stored 2 becomes false.
     */
    protected HistoryFilters(Parcel in) {
        byte tmpReq_received = in.readByte();
        req_received = tmpReq_received == 0 ? null : tmpReq_received == 1;
        byte tmpRequest_sent = in.readByte();
        request_sent = tmpRequest_sent == 0 ? null : tmpRequest_sent == 1;
        byte tmpAnon_request_sent = in.readByte();
        anon_request_sent = tmpAnon_request_sent == 0 ? null : tmpAnon_request_sent == 1;
        byte tmpAnon_req_received = in.readByte();
        anon_req_received = tmpAnon_req_received == 0 ? null : tmpAnon_req_received == 1;
        byte tmpMatched = in.readByte();
        matched = tmpMatched == 0 ? null : tmpMatched == 1;
        byte tmpRevealed = in.readByte();
        revealed = tmpRevealed == 0 ? null : tmpRevealed == 1;
        byte tmpRequestreceivedreject = in.readByte();
        requestreceivedreject = tmpRequestreceivedreject == 0 ? null : tmpRequestreceivedreject == 1;
    }

    /**
     * Required by the Parcelable contract: createFromParcel hands off to the Parcel constructor,
     * and newArray returns an array of nulls of the given size.
     */
    public static final Creator<HistoryFilters> CREATOR = new Creator<HistoryFilters>() {
        @Override
        public HistoryFilters createFromParcel(Parcel in) {
            return new HistoryFilters(in);
        }

        @Override
        public HistoryFilters[] newArray(int size) {
            return new HistoryFilters[size];
        }
    };

    public Boolean getReq_received() {
        return req_received;
    }

    public void setReq_received(Boolean req_received) {
        this.req_received = req_received;
    }

    public Boolean getRequest_sent() {
        return request_sent;
    }

    public void setRequest_sent(Boolean request_sent) {
        this.request_sent = request_sent;
    }

    public Boolean getAnon_request_sent() {
        return anon_request_sent;
    }

    public void setAnon_request_sent(Boolean anon_request_sent) {
        this.anon_request_sent = anon_request_sent;
    }

    public Boolean getAnon_req_received() {
        return anon_req_received;
    }

    public void setAnon_req_received(Boolean anon_req_received) {
        this.anon_req_received = anon_req_received;
    }

    public Boolean getMatched() {
        return matched;
    }

    public void setMatched(Boolean matched) {
        this.matched = matched;
    }

    public Boolean getRevealed() {
        return revealed;
    }

    public void setRevealed(Boolean revealed) {
        this.revealed = revealed;
    }

    public Boolean getRequestreceivedreject() {
        return requestreceivedreject;
    }

    public void setRequestreceivedreject(Boolean requestreceivedreject) {
        this.requestreceivedreject = requestreceivedreject;
    }


    /**
     * Returns the same static CREATOR object as the public field.
     */
    public static Creator<HistoryFilters> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero means this object carries no special contents such as file descriptors.
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Encodes each flag as a single byte: null as 0, true as 1 and false as 2. For example,
        // matched == false writes 2. Reordering these writes without reordering the reads in the
        // constructor breaks the round trip.
        dest.writeByte((byte) (req_received == null ? 0 : req_received ? 1 : 2));
        dest.writeByte((byte) (request_sent == null ? 0 : request_sent ? 1 : 2));
        dest.writeByte((byte) (anon_request_sent == null ? 0 : anon_request_sent ? 1 : 2));
        dest.writeByte((byte) (anon_req_received == null ? 0 : anon_req_received ? 1 : 2));
        dest.writeByte((byte) (matched == null ? 0 : matched ? 1 : 2));
        dest.writeByte((byte) (revealed == null ? 0 : revealed ? 1 : 2));
        dest.writeByte((byte) (requestreceivedreject == null ? 0 : requestreceivedreject ? 1 : 2));
    }
}
