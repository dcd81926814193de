package com.brarovia.genie_again.models;

/**
 * One row of the history-length table: how many users a history window (e.g. "2 days") holds.
 */
public class PreviousHistoryUsersCountModel {
    private String historyTime;
    private String userCount;

    public String getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }
}
