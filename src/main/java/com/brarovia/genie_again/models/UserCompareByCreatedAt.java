/*
 * Orders UserModel objects by createdAt, oldest first. Both values must be non-null.
 */
package com.brarovia.genie_again.models;

import java.util.Comparator;

public class UserCompareByCreatedAt implements Comparator<UserModel> {
    @Override
    public int compare(UserModel imodel1, UserModel imodel2) {
        return imodel1.getCreatedAt().compareTo(imodel2.getCreatedAt());
    }
}
