package com.brarovia.genie_again.models

/**
 * TO_BE_FETCHED holds the pending wish user as a serialized UserModel, so an item read back from
 * it is a UserModel.
 */
typealias WishItem = UserModel
