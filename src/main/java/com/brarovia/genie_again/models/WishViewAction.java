/*
 * Lists the seven actions a card can carry, shared by WishView and both server payload classes.
 */
package com.brarovia.genie_again.models;

public enum WishViewAction {
    RIGHT, LEFT, AUTOLEFT, FETCH, LAPSED, CRUSH_REQ, NONE
}
