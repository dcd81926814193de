/*
 * Carries three match counts, each kept as a String rather than a number. All three start null,
 * and nothing converts them, so callers must parse them before doing arithmetic.
 */
package com.brarovia.genie_again.models;

public class MatchCounts {
    private String new_matches;
    private String my_turns;
    private String my_turns_new_matches;

    public String getNew_matches() {
        return new_matches;
    }

    public void setNew_matches(String new_matches) {
        this.new_matches = new_matches;
    }

    public String getMy_turns() {
        return my_turns;
    }

    public void setMy_turns(String my_turns) {
        this.my_turns = my_turns;
    }

    public String getMy_turns_new_matches() {
        return my_turns_new_matches;
    }

    public void setMy_turns_new_matches(String my_turns_new_matches) {
        this.my_turns_new_matches = my_turns_new_matches;
    }
}
