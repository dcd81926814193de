package com.brarovia.genie_again.fragments.settings

// Helpers of the wish-settings save. They already exist under names that say what they do:
// the toolbar's Done button comes back half a second after the reply or the error,
typealias ResponseDelayTask = CreateDataResponseRunnable
typealias ErrorDelayTask = CreateDataErrorRunnable
// and the result alert, like the complete-profile notice, only informs: its buttons just close it.
typealias AlertListener = CreateDataConfirmationListener
typealias CompleteProfileClickListener = MySettingsConfirmationListener
