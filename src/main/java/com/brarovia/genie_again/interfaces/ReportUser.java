package com.brarovia.genie_again.interfaces;

import com.brarovia.genie_again.models.UserModel;

/**
 * Called with the user who was just reported or blocked.
 */
public interface ReportUser {

    void userReportedOrBlocked(UserModel userModel);

    /**
     * The user was blocked or reported for the given action (the reason picked); the profile is
     * then handled as for userReportedOrBlocked.
     */
    default void block(String action) {
        userReportedOrBlocked(null);
    }
}
