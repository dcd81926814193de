package com.brarovia.genie_again.models;

/**
 * Element type of the last-seen / history-time list tokens (UpdateLastSeenListTypeToken,
 * UpdateUsersTimeListTypeToken). Nothing in the app reads a field of it.
 */
public class UpdateLastSeenResponse {
}
