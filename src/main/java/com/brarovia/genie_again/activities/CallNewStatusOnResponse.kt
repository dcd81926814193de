package com.brarovia.genie_again.activities

// The tasks callNewStatus schedules from the status reply. They already exist under names that
// say what they do:
// 1: after the event alert's delay, open the side navigation, where the event alert is shown.
typealias CallNewStatusOnResponse1 = OpenSideNavRunnable
// 2: after an HTML popup's delay, show that popup.
typealias CallNewStatusOnResponse2 = ShowHtmlAlertRunnable
// 3: shortly after the reply, let other popups show again.
typealias CallNewStatusOnResponse3 = DismissAnotherPopupRunnable
// Listeners of the forced and the optional upgrade dialog; the dialog opens the store itself, so
// neither answer needs more.
typealias CallNewStatusOnResponseDialog1 = KismetConfirmListener
typealias CallNewStatusOnResponseDialog2 = KismetRevealListener
// Response of the single right-swipe upload.
typealias SendSwipesListener = RightSwipeSyncListener
// Response of the "we met" upload.
typealias SyncWeMetResponseListener = WeMetSyncListener
