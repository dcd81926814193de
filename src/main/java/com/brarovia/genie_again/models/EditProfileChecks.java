package com.brarovia.genie_again.models;

/**
 * One profile-completion check of "edit_profile_checks". A failing check has isError true and
 * explains itself in error_message.
 */
public class EditProfileChecks {
    private String message;
    private String error_message;
    private boolean isError;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }
}
