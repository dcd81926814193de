package com.brarovia.genie_again.models;

/**
 * Element type of UserDiscoveryTimeListTypeToken. Nothing in the app reads a field of it.
 */
public class UserDiscoveryTime {
}
