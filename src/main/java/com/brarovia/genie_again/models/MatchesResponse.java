/*
 * Carries one matches response as fields with getters and setters: lists of MatchesOptions,
 * MatchedUser, DisclosedUser and display names, several counters, a thumbnail string, a flag and a
 * nested MatchCounts. No accessor converts or checks its value. Object fields stay null until set,
 * the int counters read 0, and matches_from_genie reads false.
 */
package com.brarovia.genie_again.models;

import java.util.ArrayList;

public class MatchesResponse {
    private ArrayList<MatchesOptions> data;
    /**
     * A list of MatchedUser, whose equals compares only userID, so contains or remove on this list
     * match by userID.
     */
    private ArrayList<MatchedUser> users_N;
    private String wish_likes_last_user_blur_thumbnail;
    /**
     * Field names starting with a capital letter are used as they are. Their setters assign the
     * field without writing this.
     */
    private int WishRightSwipeFromCount;
    private int WishDiscloseCount;
    private ArrayList<DisclosedUser> wishrightswipedisclose_data;
    private int wishrightswipedisclose;
    private boolean matches_from_genie;
    private ArrayList<String> display_names;
    /**
     * Its counts are Strings, so callers must parse them before doing arithmetic.
     */
    private MatchCounts match_counts;

    public MatchCounts getMatch_counts() {
        return match_counts;
    }

    public void setMatch_counts(MatchCounts match_counts) {
        this.match_counts = match_counts;
    }

    public ArrayList<MatchesOptions> getData() {
        return data;
    }

    public void setData(ArrayList<MatchesOptions> data) {
        this.data = data;
    }

    public ArrayList<MatchedUser> getUsers_N() {
        return users_N;
    }

    public void setUsers_N(ArrayList<MatchedUser> users_N) {
        this.users_N = users_N;
    }

    public String getWish_likes_last_user_blur_thumbnail() {
        return wish_likes_last_user_blur_thumbnail;
    }

    public void setWish_likes_last_user_blur_thumbnail(String wish_likes_last_user_blur_thumbnail) {
        this.wish_likes_last_user_blur_thumbnail = wish_likes_last_user_blur_thumbnail;
    }

    public int getWishRightSwipeFromCount() {
        return WishRightSwipeFromCount;
    }

    /**
     * The parameter name differs in case from the field, so this assignment targets the field and
     * does not assign the parameter to itself.
     */
    public void setWishRightSwipeFromCount(int wishRightSwipeFromCount) {
        WishRightSwipeFromCount = wishRightSwipeFromCount;
    }

    public int getWishDiscloseCount() {
        return WishDiscloseCount;
    }

    public void setWishDiscloseCount(int wishDiscloseCount) {
        WishDiscloseCount = wishDiscloseCount;
    }

    public ArrayList<DisclosedUser> getWishrightswipedisclose_data() {
        return wishrightswipedisclose_data;
    }

    public void setWishrightswipedisclose_data(ArrayList<DisclosedUser> wishrightswipedisclose_data) {
        this.wishrightswipedisclose_data = wishrightswipedisclose_data;
    }

    public int getWishrightswipedisclose() {
        return wishrightswipedisclose;
    }

    public void setWishrightswipedisclose(int wishrightswipedisclose) {
        this.wishrightswipedisclose = wishrightswipedisclose;
    }

    public boolean isMatches_from_genie() {
        return matches_from_genie;
    }

    public void setMatches_from_genie(boolean matches_from_genie) {
        this.matches_from_genie = matches_from_genie;
    }

    public ArrayList<String> getDisplay_names() {
        return display_names;
    }

    public void setDisplay_names(ArrayList<String> display_names) {
        this.display_names = display_names;
    }
}
