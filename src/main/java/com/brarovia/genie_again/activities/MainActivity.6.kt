package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.BuyWishSwipesFragment
import com.brarovia.genie_again.fragments.credits.CreditTabFragment
import com.brarovia.genie_again.fragments.credits.DelayDiscoveryCreditFragment
import com.brarovia.genie_again.fragments.credits.FetchesCreditFragment
import com.brarovia.genie_again.fragments.credits.FragmentSubscription
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.credits.HideWishCreditFragment
import com.brarovia.genie_again.fragments.credits.HistoryCreditFragment
import com.brarovia.genie_again.fragments.credits.ResetDislikesFragment
import com.brarovia.genie_again.fragments.credits.SwipesFromCreditFragment
import com.brarovia.genie_again.fragments.credits.TopTenProfilesCreditFragment
import com.brarovia.genie_again.fragments.credits.WishAdvancedFiltersCreditFragment
import com.brarovia.genie_again.fragments.dialogs.EnterEmail
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.history.NearByHistoryFragment
import com.brarovia.genie_again.fragments.history.SwipableHistoryFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFullScreenFragment
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.matches.GridReceivedLikesFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.matches.SwipesFromFragment
import com.brarovia.genie_again.fragments.others.FragmentPostLiveUpdate
import com.brarovia.genie_again.fragments.others.PopUpBlockerTwo
import com.brarovia.genie_again.fragments.others.PopupBlocker
import com.brarovia.genie_again.fragments.others.ShowImageFragment
import com.brarovia.genie_again.fragments.others.WebViewFragment
import com.brarovia.genie_again.fragments.qJump.QJumpFragment
import com.brarovia.genie_again.fragments.settings.GeneralSettingsFragment
import com.brarovia.genie_again.fragments.settings.KismetSettingsFragment
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.fragments.signup.EnterPasswordFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.signup.NameAndGenderFragment
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.signup.PhoneNoVerificationFragment
import com.brarovia.genie_again.fragments.signup.PromoCodeFragment
import com.brarovia.genie_again.fragments.signup.SigninOptionFragment
import com.brarovia.genie_again.fragments.signup.UploadPhotoFragment
import com.brarovia.genie_again.fragments.signup.VerifyPasswordFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.fragments.wish.GridCrushRequestsFragment
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.promotion.fragments.AddPromoCodeFragment
import com.brarovia.genie_again.promotion.fragments.FragmentPromotions
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFullScreenFragment
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Back-press handling of MainActivity: decides which screen to return to,
// shows confirmation dialogs, or exits the app.
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, LocationProvider.LocationCallback, OnResponseInstaListner, NumberSignUpFragment.TextClicked {

    /**
     * Set by the first back press on a root screen and cleared again 2000 ms later. A second press
     * inside that window leaves the app.
     */
    private var doubleBackToExitPressedOnce = false

    public override fun onBackPressed() {
        // While guidelinesFragVisible is true, back presses are swallowed and nothing below runs.
        if (guidelinesFragVisible) {

        } else {
            // Only the last entry of the fragment manager's list is checked. If it is any of these
            // types, the press is ignored entirely: no SideNavAlert reset, no pop and no exit.
            // BuyCreditsFragment at the top of that list therefore never reaches the branches
            // below.
            if (!(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is SwipableHistoryFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is ViewProfileFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is BuyCreditsFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is HideWishCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is BuyCreditsFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is BuyWishSwipesFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is DelayDiscoveryCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is FetchesCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is HazyCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is HistoryCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is ResetDislikesFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is SwipesFromCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is WishAdvancedFiltersCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is ViewProfileFullScreenFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is ShowImageFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is WebViewFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is PopupBlocker) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is PopUpBlockerTwo) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is FragmentPostLiveUpdate) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is FragmentPromotions) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is AddPromoCodeFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is GridCrushRequestsFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is GridDisclosedLikesFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is GridReceivedLikesFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is TopTenProfilesCreditFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is WishTopTenUsersFullScreenFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is WishTopTenUsersFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is QJumpFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is FragmentSubscription) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is CreditTabFragment) &&
                    !(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is SwipesFromFragment)) {

                // Every press that gets past the check above replaces navFrag with a new
                // SideNavAlert. This happens before routing, including presses that end in a
                // dialog or an exit.
                fragNav = SideNavAlert()
                supportFragmentManager.beginTransaction().replace(R.id.navFrag, fragNav!!).commit()


                // Back does nothing while FillProfileDetailFragment is in id_frame_auth.
                if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is FillProfileDetailFragment) {

                } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is SigninOptionFragment) {
                    // Sending the HOME intent only brings the launcher to the front. This activity
                    // is not finished and stays in the task.
                    if (doubleBackToExitPressedOnce) {
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        doubleBackToExitPressedOnce = true
                        CustomToast(this@MainActivity,
                                "Please double tap back button to exit", 0).show()
                        // The reset is posted to the main looper, the same thread that runs
                        // onBackPressed. The flag is never read and reset at the same time. A new
                        // reset is only posted when the flag goes from false to true.
                        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                    }
                } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is NameAndGenderFragment) {

                    if (doubleBackToExitPressedOnce) {
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        doubleBackToExitPressedOnce = true
                        CustomToast(this@MainActivity,
                                "Press double tap back button to exit , however, if you want to change your image again , please continue to next screen", 1).show()
                        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                    }

                } else {

                    // With back-stack entries, presses pop or redirect. With none, id_frame_auth
                    // holds a root screen, and presses either go to that screen's own handling or
                    // use the double-press exit.
                    if (supportFragmentManager.backStackEntryCount > 0) {


                        // A visible MyProfileFragment takes priority over every id_frame_auth
                        // check below. The return inside this branch keeps any of those from also
                        // running on the same press.
                        if (supportFragmentManager.findFragmentByTag("MyProfileFragment") != null && supportFragmentManager.findFragmentByTag("MyProfileFragment")!!.isVisible) {

                            // The status is reset as soon as the dialog is shown, so it stays "0"
                            // whether the user answers Yes or No.
                            VerifyYourselfFragment.setCurrentStatus("0")
                            showAlertWithTwoButtons( "Are you sure you want to exit this page. If you exit this page you would loose all information entered on this page. ",
                                    "Yes", "No", supportFragmentManager, object : KismetRequestAdapter.ConfirmationClickListener {
                                override fun onClick(revealed: Boolean) {

                                    // Both keys are cleared only on Yes. No leaves them and the
                                    // current page as they were.
                                    prefManager.savePreference("MTURK_HITID", "")
                                    prefManager.savePreference("REJECTED_IMAGE_URL", "")
                                    // popBackStack only enqueues the pop, so the tag lookup on the
                                    // next line still finds MyProfileFragment. The pop and the
                                    // detach then run in the order they were queued.
                                    supportFragmentManager.popBackStack()
                                    supportFragmentManager.beginTransaction().detach(supportFragmentManager.findFragmentByTag("MyProfileFragment")!!).commit()
                                }

                                // No keeps the user on the profile page with nothing changed apart
                                // from the status reset above.
                                override fun onCancelled() {

                                }


                            })


                            return
                        }


                        // MainTabFragment is the root after sign-in, so back there exits with a
                        // double press instead of popping.
                        if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is MainTabFragment) {
                            if (doubleBackToExitPressedOnce) {
                                val intent = Intent(Intent.ACTION_MAIN)
                                intent.addCategory(Intent.CATEGORY_HOME)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            } else {
                                doubleBackToExitPressedOnce = true
                                CustomToast(this@MainActivity,
                                        "Please click BACK again to exit", 0).show()

                                Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                            }
                        } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is RequestAndMatchTabFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is NearByHistoryFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is GeneralSettingsFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is KismetSettingsFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is WishSettingsFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is SettingsFragment ||
                                supportFragmentManager.findFragmentById(R.id.id_frame_auth) is BuyCreditsFragment) {
                            // Full screen is left before either the removal or the return to
                            // MainTabFragment below.
                            exitFullScreen()

                            // Reached only when BuyCreditsFragment is in id_frame_auth but is not
                            // the last fragment in the list. It is just removed and the screen
                            // below it stays, with no MainTabFragment replacement.
                            if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is BuyCreditsFragment) {
                                supportFragmentManager.beginTransaction().remove((supportFragmentManager.findFragmentById(R.id.id_frame_auth) as BuyCreditsFragment)).commit()

                                return
                            }


                            val mainTabFragment = MainTabFragment()
                            // commit() only schedules the replace, so this flag is already true
                            // before the new MainTabFragment runs any lifecycle callback.
                            goingToWishScreen = true

                            val args = Bundle()
                            // "fresh" = false is passed so that MainTabFragment knows it is being
                            // returned to rather than opened for the first time.
                            args.putBoolean("fresh", false)
                            mainTabFragment.arguments = args

                            // The replace is not added to the back stack, so back cannot return to
                            // the settings, history or request screen that was just left.
                            supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, mainTabFragment).commit()

                        } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is UploadPhotoFragment) {
                            (supportFragmentManager.findFragmentById(R.id.id_frame_auth) as UploadPhotoFragment).handleBack()
                        } else {
                            if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is BuyCreditsFragment) {
                                supportFragmentManager.beginTransaction().remove((supportFragmentManager.findFragmentById(R.id.id_frame_auth) as BuyCreditsFragment)).commit()

                                return
                            } else {

                                // Leaving VerifyYourselfFragment needs confirmation. Yes sends the
                                // user to UploadPhotoFragment with responseCode 4 instead of
                                // popping.
                                if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is VerifyYourselfFragment) {
                                    VerifyYourselfFragment.setCurrentStatus("0")

                                    showAlertWithTwoButtons( "Are you sure you want to exit this page. If you exit this page you would loose all information entered on this page. ",
                                            "Yes", "No", supportFragmentManager, object : KismetRequestAdapter.ConfirmationClickListener {
                                        override fun onClick(revealed: Boolean) {
                                            prefManager.savePreference("MTURK_HITID", "")
                                            prefManager.savePreference("REJECTED_IMAGE_URL", "")

                                            val uploadPhotoFragment = UploadPhotoFragment()
                                            val arguments = Bundle()
                                            arguments.putInt("responseCode", 4)


                                            val userModelTypeToken = object : TypeToken<UserModel>() {}
                                            val userModelType = userModelTypeToken.type
                                            val gson : Gson = Gson()
                                            // tempJsonObject is read when Yes is tapped, not when
                                            // the dialog opens, so it reflects whatever was stored
                                            // by then.
                                            val demo: UserModel = gson.fromJson<UserModel>(tempJsonObject!!.getJSONObject("user").toString(), userModelType)

                                            // The key is cleared before the optional write below.
                                            // When the user has no images, PROFILE_IMAGE ends up
                                            // as "" rather than keeping an earlier value.
                                            prefManager.savePreference("PROFILE_IMAGE", "")


                                            // Only the first image's url is stored. An empty
                                            // images list leaves PROFILE_IMAGE as "".
                                            if (demo.images.size != 0) {
                                                prefManager.savePreference("PROFILE_IMAGE", ((demo.images[0]) as UserImage).url)

                                            }



                                            // The same "user" object is passed on as a JSON
                                            // string, so UploadPhotoFragment gets the raw data
                                            // rather than the parsed UserModel.
                                            arguments.putString("user", tempJsonObject!!.getJSONObject("user").toString())
                                            uploadPhotoFragment.arguments = arguments
                                            moveToFragment(uploadPhotoFragment)
                                        }

                                        override fun onCancelled() {
                                        }
                                    })

                                    // Returning here skips the popBackStack below. The verify
                                    // screen only goes away through the Yes path, which opens
                                    // UploadPhotoFragment instead.
                                    return
                                }


                                // For these sign-up screens full screen is left as it is. Every
                                // other screen leaves full screen first. Both cases then pop one
                                // back-stack entry.
                                if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is EnterPasswordFragment ||
                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is VerifyPasswordFragment ||
                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is EnterEmail ||

                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is PromoCodeFragment
                                        ||
                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is UploadPhotoFragment ||
                                        supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is PhoneNoVerificationFragment) {
                                } else {
                                    exitFullScreen()
                                }

                                // Exactly one entry is popped per press. The pop is asynchronous
                                // and takes effect after this method returns.
                                supportFragmentManager.popBackStack()
                            }

                        }
                    } else {


                        // Without a back stack, UploadPhotoFragment decides for itself what back
                        // does, through handleBack.
                        if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is UploadPhotoFragment) {
                            val uploadPhotoFragment = supportFragmentManager.findFragmentById(R.id.id_frame_auth) as UploadPhotoFragment
                            uploadPhotoFragment.handleBack()
                        } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is VerifyYourselfFragment) {
                            // This is the same confirmation flow as the back-stack case above, for
                            // when VerifyYourselfFragment is the root screen.
                            VerifyYourselfFragment.setCurrentStatus("0")

                            showAlertWithTwoButtons( "Are you sure you want to exit this page. If you exit this page you would loose all information entered on this page. ",
                                    "Yes", "No", supportFragmentManager, object : KismetRequestAdapter.ConfirmationClickListener {
                                override fun onClick(revealed: Boolean) {
                                    prefManager.savePreference("MTURK_HITID", "")
                                    prefManager.savePreference("REJECTED_IMAGE_URL", "")

                                    val uploadPhotoFragment = UploadPhotoFragment()
                                    val arguments = Bundle()
                                    arguments.putInt("responseCode", 4)


                                    val userModelTypeToken = object : TypeToken<UserModel>() {}
                                    val userModelType = userModelTypeToken.type
                                    val demo: UserModel = Gson().fromJson<UserModel>(tempJsonObject!!.getJSONObject("user").toString(), userModelType)

                                    prefManager.savePreference("PROFILE_IMAGE", "")



                                    if (demo.images.size != 0) {
                                        prefManager.savePreference("PROFILE_IMAGE", ((demo.images[0]) as UserImage).url)
                                    }

                                    arguments.putString("user", tempJsonObject!!.getJSONObject("user").toString())
                                    uploadPhotoFragment.arguments = arguments
                                    moveToFragment(uploadPhotoFragment)


                                }

                                override fun onCancelled() {
                                }

                            })
                        } else {

                            if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is FillProfileDetailFragment) {


                            } else if (supportFragmentManager.findFragmentById(R.id.id_frame_auth) is NameAndGenderFragment) {

                                if (doubleBackToExitPressedOnce) {
                                    val intent = Intent(Intent.ACTION_MAIN)
                                    intent.addCategory(Intent.CATEGORY_HOME)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                } else {
                                    doubleBackToExitPressedOnce = true
                                    CustomToast(this@MainActivity,
                                            "Press double tap back button to exit , however, if you want to change your image again , please continue to next screen", 1).show()
                                    Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                                }

                            } else {
                                // This is the fallback for any other root screen. The first press
                                // shows a hint, and a second press within 2000 ms goes home.
                                if (doubleBackToExitPressedOnce) {
                                    val intent = Intent(Intent.ACTION_MAIN)
                                    intent.addCategory(Intent.CATEGORY_HOME)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                } else {
                                    doubleBackToExitPressedOnce = true
                                    CustomToast(this@MainActivity,
                                            "Please double tap back button to exit", 0).show()
                                    Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                                }

                            }
                        }
                    }

                }

            }
        }

    }
}
