/*
 * Holds two Adverts values, single and choice; each stays null until its setter stores a
 * reference.
 */
package com.brarovia.genie_again.models;

public class WishAdvertResponse {
    private Adverts single;

    private Adverts choice;

    public Adverts getSingle() {
        return single;
    }

    public void setSingle(Adverts single) {
        this.single = single;
    }

    public Adverts getChoice() {
        return choice;
    }

    public void setChoice(Adverts choice) {
        this.choice = choice;
    }
}
