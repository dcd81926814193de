/*
 * Shows one user's card in a tab and wires its buttons: open the full profile, send a connection,
 * right-swipe, reveal or unreveal, and close. The user comes from the "user" parcelable argument,
 * and most handlers read it with !!, so that argument must be present when the view is first
 * created. onViewCreated loads the thumbnail, preloads every image with Glide, then reads
 * PrefManager values to set the reveal controls and their listeners. A right swipe is saved
 * locally as JSON under "RIGHT_SWIPED_USERS" and opens a match dialog when the user is already in
 * "RIGHT_SWIPE_FROM".
 */
package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentKismetTabBinding

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.controllers.KismetTabController
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class KismetTabFragment : Fragment(){
    private var _binding: FragmentKismetTabBinding? = null
    var prefManager: PrefManager? = null
    var controller: KismetTabController? = null

    /**
     * Starts empty for each fragment instance; rightSwipe replaces it with the stored list
     * whenever that list is not blank, then appends one item.
     */
    private var rightSwipedArray = ArrayList<SwipedItem>()
    /**
     * Kept across view re-creation, because the arguments bundle is emptied in onDestroyView.
     */
    var user: UserModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

       _binding= FragmentKismetTabBinding.inflate(
            inflater,
            container,
            false
        )

        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the arguments when the view goes away; the bundle stays non-null, which is why
        // the user lookup in onViewCreated falls back to the existing field.
        arguments?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops every entry written to the bundle, so no saved values from this fragment reach a
        // later re-creation.
        outState.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller= KismetTabController(requireContext(),this)
        if (arguments != null) {
            // On a second onViewCreated the emptied bundle returns null for "user", and the elvis
            // operator keeps the user loaded earlier.
            user= requireArguments().getParcelable("user") ?: user

            // Uses images[0], so the user needs at least one image.
            Glide.with(requireActivity())
                .load(Utils().getOriginalURL(user!!.images[0].thumbnail,requireActivity()))
                .into(_binding!!.userImage)

            // Warms Glide's caches at 500x500 with every image's full URL, so later loads of the
            // same URLs at that size can come from cache.
            for (i in user!!.images) {
                Glide.with(requireContext())
                    .load(Utils().getOriginalURL(i.url,requireContext()))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .preload(500, 500)
            }
        }
        prefManager= PrefManager.getInstance(requireActivity())


        // Hides the tab content and reveal card, then adds ViewProfileFragment over id_frame_auth
        // on the back stack; add keeps this fragment's views under it.
        setSafeClickListener(_binding!!.viewProfile){
            _binding!!.tabcontent.visibility=View.GONE
            _binding!!.cardForRevealProfile.visibility=View.GONE
            val fragment: Fragment = ViewProfileFragment()
            val bundle = Bundle()
            bundle.putParcelable("user",user!!)
            bundle.putString("where", "kismet")

            bundle.putBoolean("fetchLocation", true)
            fragment.arguments = bundle
            requireActivity()!!.supportFragmentManager.beginTransaction().addToBackStack("").add(
                R.id.id_frame_auth,
                fragment
            ).commit()

        }


        // Replaces whatever is in tabcontent without a back stack entry, passing the receiver ID
        // and the raw hazypicture string.
        setSafeClickListener(_binding!!.sendKismetConnection){
            val fragment: Fragment = SendKismetConnectionFragment()
            val bundle = Bundle()
            bundle.putString("RECEIVER_ID", user!!.userID)
            bundle.putString("hazy_status", user!!.hazypicture)
            fragment.arguments = bundle
            _binding!!.cardForRevealProfile.visibility=View.GONE
            _binding!!.tabcontent.visibility=View.VISIBLE
            requireActivity()!! .supportFragmentManager.beginTransaction()
                .replace(R.id.tabcontent, fragment).commit()
        }

        // The toast is shown after rightSwipe returns; rightSwipe only updates local preferences.
        setSafeClickListener(_binding!!.rightSwipe){
            rightSwipe(user!!)
            CustomToast(context, "Success", Toast.LENGTH_SHORT).show()
        }

        // true while this profile is not yet in the set of users revealed to
        var reveal=true
        // Computed once per view: if REVEAL_TO holds this user ID, the button offers unreveal, and
        // the listener keeps this value even after a reveal request.
        if (prefManager!!.getPreference<HashSet<String>>("REVEAL_TO")!=null &&((prefManager!!.getPreference(
                "REVEAL_TO"
            ) as HashSet<String>?)!!.contains(user!!.userID))){
            _binding!!.revealTv.text="Unreveal Yourself"
            reveal= false
        }else{
            _binding!!.revealTv.text="Reveal Yourself"
        }

        // Reveal controls exist only when the stored gender (default "male") equals "female" in
        // any case; otherwise revealLay is hidden.
        if (prefManager!!.getPreference("gender", "male").equals(
                "female",
                ignoreCase = true
            )
        ) {
            _binding!!.revealProfile.visibility = View.VISIBLE
            // HAZY_PIC false plus HIDE_MY_PROFILE true disables the button; the click handler
            // repeats the same check and shows an alert instead. Both casts expect Boolean values
            // in preferences.
            if (!(prefManager!!.getPreference<Boolean>("HAZY_PIC") as Boolean)!!) {
                if ((prefManager!!.getPreference<Boolean>("HIDE_MY_PROFILE") as Boolean)!!) {
                    _binding!!.revealProfile.isEnabled = false
                }
            }

            setSafeClickListener(_binding!!.revealProfile){
                if (reveal) {
                    if (!((prefManager!!.getPreference<Boolean>("HAZY_PIC") as Boolean)!!)) {
                        if ((prefManager!!.getPreference<Boolean>("HIDE_MY_PROFILE") as Boolean)!!) {
                            MainActivity.showBasicAlert(
                                "Reveal Profile",
                                "If you Want Use this Feature You Need To Hide Your Self In Settings OR turn your hazy setting ON ",
                                "Okay",
                                "",
                                requireActivity()!!.supportFragmentManager,
                                null
                            )

                            return@setSafeClickListener
                        }
                    }
                    val message = "Are you sure you want to reveal " + user!!.display_name
                    MainActivity.showBasicAlert(
                        "Reveal Profile",
                        message,
                        "Continue",
                        "Cancel",
                        requireActivity()!!.supportFragmentManager,
                        object :KismetRequestAdapter.ConfirmationClickListener{
                            // The listener asks the controller to reveal with the "users/reveal/"
                            // path; onCancelled does nothing.
                            override fun onClick(yes: Boolean) {
                                controller!!.revealProfile(user!!.userID, prefManager!!, "users/reveal/")
                            }

                            override fun onCancelled() {

                            }

                        })

                } else {
                    // Only a positive button is set; since the dialog is cancelable, back or an
                    // outside tap closes it without calling the controller.
                    AlertDialog.Builder(activity).setTitle("Reveal Profile")
                        .setMessage("Are You sure you want to unreveal " + user!!.display_name)
                        .setCancelable(true)
                        .setPositiveButton("Continue", object:
                            DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                                controller!!.revealProfile(user!!.userID, prefManager!!, "users/unreveal/")

                            }
                        }).show()
                }
            }


        } else {
            _binding!!.revealLay.visibility=View.GONE
        }

        setSafeClickListener(_binding!!.hideTabHost){
            hideTab()
        }
    }
    /**
     * Builds a SwipedItem from the user's ID and coordinates with type "Point", checks it against
     * the RIGHT_SWIPE_FROM list to decide on a match, then appends it to the RIGHT_SWIPED_USERS
     * list and writes that list back.
     */
    fun rightSwipe(userModel: UserModel) {
        var rightSwipedString =
            prefManager!!.getPreference("RIGHT_SWIPE_FROM") as String?
        val item = SwipedItem()
        item.userId = userModel.userID
        item.location = Location()
        item.location.coordinates = userModel.location.coordinates
        item.location.type = "Point"
        // When RIGHT_SWIPE_FROM is null or blank, no match is checked and notified keeps its
        // default.
        if (!rightSwipedString.isNullOrBlank()) {
            val listType = object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.type
            val rightRecentSwipes = Gson().fromJson<java.util.ArrayList<SwipedItem>>(
                rightSwipedString, listType
            )
            // The match test relies on SwipedItem's equality for the ID and location it carries.
            if (rightRecentSwipes.contains(item)) {
                item.notified = true

                with(MatchedDialogFragment()) {
                    val bundle = Bundle()
                    bundle.putString("matched_user_id", userModel.userID)
                    bundle.putBoolean("hazy",false)
                    // toBoolean accepts "true" in any case. The passed model's images are replaced
                    // by one entry holding the hazy URL, and from the button that model is this
                    // fragment's user field, so later actions see only that image.
                    if (userModel.hazypicture!=null&&userModel.hazypicture.toBoolean()){
                        bundle.putBoolean("hazy",true)
                        userModel.images=ArrayList()
                        userModel.images.add(UserImage())
                        userModel.images[0].url=userModel.hazy_image.url
                    }
                    bundle.putString("matched_user_image", userModel.images[0].url)
                    arguments = bundle
                    show((this@KismetTabFragment.requireActivity() as AppCompatActivity).supportFragmentManager, "")
                }

            } else {
                item.notified = false
            }
        }
        rightSwipedString =
            prefManager!!.getPreference("RIGHT_SWIPED_USERS") as String?

        if (!rightSwipedString.isNullOrBlank()) {
            val listType =
                object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.type
            // Loads the persisted list first so the saved list grows: 2 stored items become 3
            // after this swipe.
            rightSwipedArray = Gson().fromJson(rightSwipedString, listType)

        }
        // No duplicate check; swiping the same user twice stores two entries.
        rightSwipedArray.add(item)
        // Save the rightSwiped json string to local storage.
        prefManager!!.savePreference("RIGHT_SWIPED_USERS", Gson().toJson(rightSwipedArray))
    }


    fun hideTab() {

        // Pops the activity's top back stack entry, whichever fragment transaction that is.
        requireActivity().supportFragmentManager.popBackStack()

    }

}
