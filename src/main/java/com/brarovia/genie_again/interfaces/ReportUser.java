package com.brarovia.genie_again.interfaces;

import com.brarovia.genie_again.models.UserModel;

/**
 * Called with the user who was just reported or blocked.
 */
public interface ReportUser {

    void userReportedOrBlocked(UserModel userModel);
}
