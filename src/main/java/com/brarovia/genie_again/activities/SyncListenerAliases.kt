package com.brarovia.genie_again.activities

// Response of the single right-swipe upload.
typealias SendSwipesListener = RightSwipeSyncListener
// Response of the "we met" upload.
typealias SyncWeMetResponseListener = WeMetSyncListener
