package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

//Type token for parsing a single user
class UserTypeToken : TypeToken<UserModel>()
