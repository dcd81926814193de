/*
 * Deletes an account from Edit profile's confirmation dialog, first closing the dialog and then
 * confirming it. The token the app saved after login is used to ask the backend directly whether
 * the session still works, so the check covers the same session the app holds. After confirming,
 * the test waits for the app to clear that token from its prefs. It then checks the login flag and
 * the toast, and confirms the backend turns away the token that login returned.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import android.widget.CheckBox
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.DeleteProfileDialog
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delete the account from Edit profile (Delete account → both boxes ticked → Delete). */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun dismissKeepsAccountConfirmDeletesIt() {
        val user = LoggedIn.login("+4915557005201")
        // The "" default makes getString return a non-null value, so the !! cannot throw here even
        // if the key were missing.
        val appToken = LoggedIn.prefs().getString("x-auth", "")!!
        val main = LoggedIn.open("EDIT_PROFILE").get()
        val edit = LoggedIn.shown<FillProfileDetailFragment>(main)
        assertNotNull(edit)
        // The same view is clicked twice below, once for each opening of the dialog.
        val delete = edit!!.requireView().findViewById<android.view.View>(R.id.ll_delete_account)

        // Mistake: closing the confirmation keeps the account.
        LoggedIn.click(delete)
        var dialog = LoggedIn.shown<DeleteProfileDialog>(main)
        assertNotNull("confirmation shown", dialog)
        assertFalse("Delete needs both boxes", dialog!!.requireView().findViewById<android.view.View>(R.id.tv_okay).isEnabled)
        LoggedIn.click(dialog.requireView().findViewById(R.id.dismiss))
        assertNull(LoggedIn.shown<DeleteProfileDialog>(main))
        // getSettings with the app's token still answers status_code 100, which shows that closing
        // the dialog sent no delete; the same call after confirming reports an expired session.
        assertEquals(100, TestBackend.post("users/getSettings", JSONObject(), appToken).optInt("status_code"))

        LoggedIn.click(delete)
        dialog = LoggedIn.shown<DeleteProfileDialog>(main)
        // setChecked notifies change listeners just as a tap would, so ticking both boxes this way
        // can enable Delete without any touch events.
        dialog!!.requireView().findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        dialog.requireView().findViewById<CheckBox>(R.id.cb_delete_account).isChecked = true
        LoggedIn.click(dialog.requireView().findViewById(R.id.tv_okay))
        // Deletion is answered asynchronously, so the test polls until "x-auth" leaves the prefs
        // before it checks the login flag and the toast.
        LoggedIn.waitUntil("logged out") { !LoggedIn.prefs().contains("x-auth") }
        assertFalse(LoggedIn.prefs().getBoolean("LOGGED_IN", false))
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().any { it.contains("account has been deleted") })
        // The token from login is used because the app's own copy has just been removed from
        // prefs.
        val after = TestBackend.post("users/getSettings", JSONObject(), user.token)
        assertTrue(after.toString(), after.optString("message").contains("session has expired"))
    }
}
