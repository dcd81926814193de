/*
 * Shows a stepped tutorial overlay inside MainActivity, picking either the multi-step "wish"
 * sequence or a single closing panel from the "screen" argument. The skip button moves
 * currentTutorial forward and shows one tutorial panel at a time. The skip-intro, okay and cross
 * buttons, and the later skip steps, save completion flags through PrefManager and then either
 * show a generic popup parsed from stored JSON or disable the activity's actions and show its
 * toast. The close button on the single panel chooses between a connection-off dialog and a
 * Bluetooth and location permission request. prefManager is only assigned in onViewCreated, so
 * every handler and wishIntroCompleted depend on that having run.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.databinding.FragmentTutorialBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.KismetConnectionOffDialog
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.PermissionManager
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONObject

class TutorialFragment : Fragment {
    private var _binding: FragmentTutorialBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it earlier throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; calling wishIntroCompleted or any handler before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefManager: PrefManager
    /**
     * Step index for the skip handler, from 1 to 6. It starts at 1, so the first skip tap moves
     * from panel 1 to panel 2.
     */
    var currentTutorial: Int = 1
    /**
     * Handed to PermissionManager by the close handler when the connection check preference allows
     * it.
     */
    var permissionEventListner: OnPermissionEventListner? = null

    /**
     * Used by the framework when it recreates the fragment, so the permission listener stays null
     * in that case.
     */
    constructor() : super() {}
    /**
     * The framework recreates fragments through the no-arg constructor, which leaves this listener
     * null; the close handler skips the permission request without it.
     */
    constructor(mPermissionEventListner: OnPermissionEventListner?) : super() {
        permissionEventListner = mPermissionEventListner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The argument is appended verbatim and not encoded, so any text after the id ends up as
     * further query text in both URIs.
     */
    fun openYoutubeLink(youtubeID: String) {
        val intentApp = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("vnd.youtube://watch?v=$youtubeID")
        )
        val intentBrowser = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.youtube.com/watch?v=$youtubeID")
        )
        // Fall back to the browser when the YouTube app is not installed
        try {
            startActivity(intentApp)
        } catch (ex: ActivityNotFoundException) {
            startActivity(intentBrowser)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched here because a context is available once the view exists.
        prefManager = PrefManager.getInstance(context)

        binding.llVideo.setSafeClickListener {
            openYoutubeLink("FEBBq1pAhgA&t=5s")
        }

        // A missing "screen" key falls back to "wish", but requireArguments throws if the fragment
        // was given no arguments bundle at all. Any value other than "wish" shows the single
        // closing panel.
        val intent = requireArguments().getString("screen", "wish")
        // Wish mode shows panel 1 with the video row and both skip buttons, and hides close.
        if (intent == "wish") {
            binding.tutorial1.visibility = View.VISIBLE
            binding.llVideo.visibility = View.VISIBLE
            binding.tutorial2.visibility = View.GONE
            binding.tutorial3.visibility = View.GONE
            binding.tutorial4.visibility = View.GONE
            binding.tutorial5.visibility = View.GONE
            binding.tutorial6.visibility = View.GONE
            binding.skip.visibility = View.VISIBLE
            binding.skipIntro.visibility = View.VISIBLE
            binding.close.visibility = View.GONE
        } else {
            binding.tutorial1.visibility = View.GONE
            binding.llVideo.visibility = View.GONE
            binding.tutorial2.visibility = View.GONE
            binding.tutorial3.visibility = View.GONE
            binding.tutorial4.visibility = View.GONE
            binding.tutorial5.visibility = View.GONE
            binding.tutorial6.visibility = View.VISIBLE
            binding.skip.visibility = View.GONE
            binding.skipIntro.visibility = View.GONE
            binding.close.visibility = View.VISIBLE
        }

        // Each branch hides every panel except the next one. Tapping skip from step 1 shows panel
        // 2, then panel 3, then 4, then 5.
        binding.skip.setSafeClickListener {
            when (currentTutorial) {
                1 -> {
                    currentTutorial = 2
                    binding.tutorial1.visibility = View.GONE
                    binding.llVideo.visibility = View.GONE
                    binding.tutorial2.visibility = View.VISIBLE
                    binding.tutorial3.visibility = View.GONE
                    binding.tutorial4.visibility = View.GONE
                    binding.tutorial5.visibility = View.GONE
                    binding.tutorial6.visibility = View.GONE
                }
                2 -> {
                    currentTutorial = 3
                    binding.tutorial1.visibility = View.GONE
                    binding.llVideo.visibility = View.GONE
                    binding.tutorial2.visibility = View.GONE
                    binding.tutorial3.visibility = View.VISIBLE
                    binding.tutorial4.visibility = View.GONE
                    binding.tutorial5.visibility = View.GONE
                    binding.tutorial6.visibility = View.GONE
                }
                3 -> {
                    currentTutorial = 4
                    binding.tutorial1.visibility = View.GONE
                    binding.llVideo.visibility = View.GONE
                    binding.tutorial2.visibility = View.GONE
                    binding.tutorial3.visibility = View.GONE
                    binding.tutorial4.visibility = View.VISIBLE
                    binding.tutorial5.visibility = View.GONE
                    binding.tutorial6.visibility = View.GONE
                }
                4 -> {
                    currentTutorial = 5
                    binding.tutorial1.visibility = View.GONE
                    binding.llVideo.visibility = View.GONE
                    binding.tutorial2.visibility = View.GONE
                    binding.tutorial3.visibility = View.GONE
                    binding.tutorial4.visibility = View.GONE
                    binding.tutorial5.visibility = View.VISIBLE
                    binding.tutorial6.visibility = View.GONE
                    // When moving from step 4 to 5, a stored gender of "Male" (any case) ends the
                    // tutorial at once. The default "" means a missing gender takes the other
                    // path, where panel 5 stays on screen until the next tap.
                    if (prefManager.getPreference("gender", "")
                            .equals("Male", ignoreCase = true)
                    ) {

                        prefManager.savePreference("WISH_INTRO_COMPLETED", true)
                        (activity as MainActivity).disableAllActions()
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(this).commit()
                        (activity as MainActivity).showKismetToast?.showKismetToast()
                    }
                }
                // Step 5 hides every panel and then leaves by the same popup-or-toast choice as
                // wishIntroCompleted.
                5 -> {
                    currentTutorial = 6
                    binding.tutorial1.visibility = View.GONE
                    binding.llVideo.visibility = View.GONE
                    binding.tutorial2.visibility = View.GONE
                    binding.tutorial3.visibility = View.GONE
                    binding.tutorial4.visibility = View.GONE
                    binding.tutorial5.visibility = View.GONE
                    binding.tutorial6.visibility = View.GONE

                    prefManager.savePreference("WISH_INTRO_COMPLETED", true)
                    if (prefManager.getPreference("generic_popup", false)) {

                        // commit() only schedules the removal, so the fragment is still attached
                        // and `activity` still resolves for the popup call below.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(this).commit()

                        // The cast throws if "generic_popup_message" is absent, and
                        // JSONObject.getString throws JSONException if header, body or footer is
                        // missing.
                        val genericObj = JSONObject(
                            prefManager.getPreference<String>(
                                "generic_popup_message"
                            ) as String
                        )
                        (activity as MainActivity).showGenericPopup(
                            genericObj.getString("header"),
                            genericObj.getString("body"),
                            genericObj.getString("footer")
                        )

                    } else {
                        (activity as MainActivity).disableAllActions()
                        (activity as MainActivity).showKismetToast?.showKismetToast()
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(this).commit()
                    }

                }
                // This step saves the kismet flag rather than the wish flag, and only removes the
                // fragment.
                6 -> {
                    currentTutorial = 6
                    prefManager.savePreference("KISMET_INTRO_COMPLETED", true)
                    requireActivity().supportFragmentManager.beginTransaction()
                        .remove(this).commit()
                }
            }
        }

        // Saves KISMET_INTRO_COMPLETED and schedules removal, then picks a follow-up from
        // CHECK_KISMET_CONN, which defaults to true when unset.
        binding.close.setSafeClickListener {
            prefManager.savePreference("KISMET_INTRO_COMPLETED", true)
            requireActivity().supportFragmentManager.beginTransaction().remove(this)
                .commit()
            // A stored false leads to the connection-off dialog. Otherwise the permission request
            // runs.
            if (!prefManager.getPreference(
                    "CHECK_KISMET_CONN",
                    true
                )
            ) {
                // The dialog is created and shown only while
                // KismetConnectionOffDialog.alreadyShowing is false.
                if (!KismetConnectionOffDialog.alreadyShowing) {
                    val kismetConnectionOffDialog =
                        KismetConnectionOffDialog(null)
                    // With isCancelable false, back presses and outside touches do not dismiss the
                    // dialog.
                    kismetConnectionOffDialog.isCancelable = false
                    kismetConnectionOffDialog.show(
                        requireActivity().supportFragmentManager, ""
                    )
                }
            } else {
                // Runs only when a listener is set; a fragment built without one skips the
                // permission request.
                permissionEventListner?.let { listener ->
                    PermissionManager(
                        null,
                        listener,
                        activity,
                        AppConstants.CODE_PERMISSION_BLUETOOTH
                    ).checkAndRequestBluetoothAndLocationPermissions()
                }
            }
        }

        // Follows the same steps as wishIntroCompleted, so a change to one of them needs the same
        // change in the other.
        binding.skipIntro.setSafeClickListener {
            prefManager.savePreference("WISH_INTRO_COMPLETED", true)
            if (prefManager.getPreference("generic_popup", false)) {

                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(this).commit()

                val genericObj = JSONObject(
                    prefManager.getPreference<String>("generic_popup_message") as String
                )
                (activity as MainActivity).showGenericPopup(
                    genericObj.getString("header"),
                    genericObj.getString("body"),
                    genericObj.getString("footer")
                )


            } else {
                (activity as MainActivity).disableAllActions()
                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(this).commit()

                (activity as MainActivity).showKismetToast?.showKismetToast()
            }
        }

        // The okay and cross buttons both finish the wish intro through the same method.
        binding.tvOkay.setSafeClickListener {
            wishIntroCompleted()
        }
        binding.imgCross.setSafeClickListener {
            wishIntroCompleted()
        }
    }

    /**
     * Saves WISH_INTRO_COMPLETED before branching, so the flag is set even if the popup JSON fails
     * to parse afterwards. The popup branch neither disables the activity's actions nor shows the
     * toast. The other branch does both and also removes the fragment.
     */
    fun wishIntroCompleted() {
        prefManager.savePreference("WISH_INTRO_COMPLETED", true)
        if (prefManager.getPreference("generic_popup", false)) {

            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this).commit()

            val genericObj = JSONObject(
                prefManager.getPreference<String>("generic_popup_message") as String
            )
            (activity as MainActivity).showGenericPopup(
                genericObj.getString("header"),
                genericObj.getString("body"),
                genericObj.getString("footer")
            )


        } else {
            (activity as MainActivity).disableAllActions()
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this).commit()

            (activity as MainActivity).showKismetToast?.showKismetToast()
        }
    }
}
