package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

//Type token for parsing a list of users
class UserListTypeToken : TypeToken<ArrayList<UserModel>>()
