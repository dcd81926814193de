/*
 * Orders UserModel objects by updatedAt, newest first, by negating the ascending Date comparison.
 */
package com.brarovia.genie_again.models;

import java.util.Comparator;

public class UserCompareByUpdatedAt implements Comparator<UserModel> {

    @Override
    public int compare(UserModel imodel1, UserModel imodel2) {


        // If the first user was updated later, compareTo returns a positive value, and multiplying
        // by -1 makes it negative, so that user sorts first.
        return imodel1.getUpdatedAt().compareTo(imodel2.getUpdatedAt()) * -1;


    }

}
