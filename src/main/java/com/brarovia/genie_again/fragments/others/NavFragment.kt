/*
 * Builds the navigation drawer's contents: a profile header filled from stored preferences, and a
 * menu whose entries swap or stack screens in the activity's `R.id.id_frame_auth` container.
 * `onCreateView` inflates the binding, and `onViewCreated` then reads `PrefManager` values, fills
 * the header and attaches every click handler. Most handlers follow the same order: close the
 * drawer, collapse the promotions sub-menu if it is open, scroll back to the top, then commit a
 * fragment transaction. Screens that are added on top rather than replacing the current one pause
 * `WishFragment.mShaker` and resume it through a `FragmentRemovedListener` when they are removed.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentNavBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.settings.GeneralSettingsFragment
import com.brarovia.genie_again.fragments.settings.NotificationFragment
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.promotion.fragments.AddPromoCodeFragment
import com.brarovia.genie_again.promotion.fragments.FragmentPromotions
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Holds no state of its own apart from the binding, the preference helper and a number formatter,
 * so every value shown is read again from preferences each time the view is created.
 */
class NavFragment : Fragment() {
    private var _binding: FragmentNavBinding? = null
    /**
     * Nullable view accessor; every use below force-unwraps it, so it is only valid between
     * `onCreateView` and the end of the view's life.
     */
    private val binding get() = _binding
    /**
     * Assigned at the start of `onViewCreated`; `showViewProfileFragment` reads it, so that method
     * must only run after the view has been created.
     */
    lateinit var prefManager: PrefManager
    /**
     * Keeps at most two fraction digits and drops trailing zeros, e.g. 7.126 becomes "7.13" and
     * 3.00 becomes "3".
     */
    val decimalFormat = DecimalFormat("#.##")


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNavBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Tries the YouTube app's own URI scheme first and falls back to a web URL for the same id
     * when no activity can handle it. The id is inserted into both URIs unchanged, so any text
     * after the id travels along as written. If the fallback also finds no handler, that second
     * exception is not caught here and propagates to the caller.
     */
    fun openYoutubeLink(youtubeID: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("vnd.youtube://watch?v=$youtubeID")
        )
        val intentBrowser = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.youtube.com/watch?v=$youtubeID")
        )
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(intentBrowser)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)



        // The stored value is a JSON array of `UserImage`, which Gson parses through a `TypeToken`
        // so that the generic element type survives erasure. Only the first element's thumbnail is
        // shown. When the parse yields null or an empty list, no image is loaded and the view
        // keeps whatever it already displays.
        val userImages = prefManager.getPreference<String>("USER_IMAGES_ARRAY") as String
        var imageList: ArrayList<UserImage?>? = ArrayList()
        val type = object :
            TypeToken<ArrayList<UserImage?>?>() {}.type
        imageList = Gson().fromJson<ArrayList<UserImage?>>(userImages, type)
        if (imageList != null && imageList.size > 0) {
            Glide.with(requireActivity()).load(
                Utils().getOriginalURL(
                    imageList[0]!!.thumbnail,
                    requireContext()
                )
            ).into(binding!!.userImageview)
        }
        // The avatar, the name line and the job line all open the same profile overlay.
        binding!!.userImageview.setSafeClickListener {
            showViewProfileFragment()
        }
        binding!!.userNameAndAge.setSafeClickListener {
            showViewProfileFragment()
        }
        binding!!.jobCompanyTextview.setSafeClickListener {
            showViewProfileFragment()
        }

        binding!!.videoTutorial.setSafeClickListener {
            // The argument is passed through to `openYoutubeLink` exactly as written.
            openYoutubeLink("FEBBq1pAhgA&t=5s")
        }

        // The age is prefixed with a comma only when present, so a name "Alex" with age "27" shows
        // "Alex, 27", and with no age it shows just "Alex".
        var age = prefManager.getPreference("age", "")
        if (age != "") {
            age = ", $age"
        }
        val fullName = prefManager.getPreference("display_name", "")
        binding!!.userNameAndAge.text = "$fullName${age}"

        val walletBlnc = prefManager.getPreference("wallet_balance", "0")
        binding!!.walletBlnc.text =
            "( Current wallet balance : ${decimalFormat.format(walletBlnc.toDouble())} )"


        var education = prefManager.getPreference("education", "")
        var institute = prefManager.getPreference("institute", "")
        // An "@" is prefixed only to non-empty values, so empty fields add nothing to the line.
        if (institute != "") {
            institute = "@${institute}"
        }
        var company = prefManager.getPreference("company_name", "")
        val job_title = prefManager.getPreference("job_title", "")
        if (company != "") {
            company = "@${company}"
        }

        var jobCompanyAndEdu = ""
        // The education line is kept only if it has content beyond a lone "@". For example,
        // education "" with institute " " becomes "@ ", which trims to "@" and is skipped.
        // Education "BSc" with institute "Uni" gives "BSc@Uni" followed by a newline.
        if ((education + institute).trim() != "" && (education + institute).trim() != "@") {
            jobCompanyAndEdu += "${education}${institute}\n"
        }
        // The job line is always appended, even when it is empty. Job title "Engineer" with
        // company "Acme" gives "Engineer@Acme".
        jobCompanyAndEdu += "${job_title}${company}"
        binding!!.jobCompanyTextview.text = jobCompanyAndEdu

        binding!!.buyCredits.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            // Collapses the promotions sub-menu and flips the arrow back, so that the next time
            // the drawer opens it is in its collapsed state. Most menu handlers below repeat this
            // same step.
            if (binding!!.promotions.visibility == View.VISIBLE) {
                binding!!.promotions.visibility = GONE
                binding!!.promocode.visibility = GONE
                binding!!.viewtermsandcon.visibility = GONE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_down_arrow)
                )
            }
            binding!!.masterScrollview.scrollY = 0
            // The credits screen is added over the current fragment instead of replacing it. The
            // shaker is therefore paused after the commit and resumed by this listener when the
            // credits screen reports its removal.
            val buyCreditsFragment =
                BuyCreditsFragment(object : FragmentRemovedListener {
                    override fun onFragmentRemoved(variable: Boolean?) {
                        if (WishFragment.mShaker != null) {
                            WishFragment.mShaker!!.resume()
                        }
                    }

                })
            val bundle = Bundle()
            // The credits screen is told to show a toolbar only when `WishFragment` is not in
            // full-screen mode.
            bundle.putBoolean("toolbar", !WishFragment.isFullScreen())
            buyCreditsFragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.id_frame_auth, buyCreditsFragment).commit()
            if (WishFragment.mShaker != null) {
                WishFragment.mShaker!!.pause()
            }
        }
        binding!!.editProfile.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding!!.promotions.visibility == View.VISIBLE) {
                binding!!.promotions.visibility = GONE
                binding!!.promocode.visibility = GONE
                binding!!.viewtermsandcon.visibility = GONE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_down_arrow)
                )
            }
            binding!!.masterScrollview.scrollY = 0
            val fillProfileDetailFragment = FillProfileDetailFragment()
            val bundle = Bundle()
            // Asks the profile form to load the user's data from the server and passes the
            // "menu_show" flag as the string "1".
            bundle.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
            bundle.putString("menu_show", "1")
            fillProfileDetailFragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fillProfileDetailFragment).commit()
        }
        binding!!.settings.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding!!.promotions.visibility == View.VISIBLE) {
                binding!!.promotions.visibility = GONE
                binding!!.promocode.visibility = GONE
                binding!!.viewtermsandcon.visibility = GONE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_down_arrow)
                )
            }
            binding!!.masterScrollview.scrollY = 0
            val generalSettingsFragment =
                GeneralSettingsFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, generalSettingsFragment).commit()
        }

        // Unlike the other entries, this one leaves the promotions sub-menu as it is and only
        // resets the scroll position. It then replaces the container with `MainTabFragment`,
        // passing "fresh" as false.
        binding!!.navHome.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            binding!!.masterScrollview.scrollY = 0
            val wishFragment = MainTabFragment()
            val bundle = Bundle()
            bundle.putBoolean("fresh", false)
            wishFragment.arguments = bundle
            (activity as MainActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, wishFragment).commit()
        }
        binding!!.kismetSettings.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding!!.promotions.visibility == View.VISIBLE) {
                binding!!.promotions.visibility = GONE
                binding!!.promocode.visibility = GONE
                binding!!.viewtermsandcon.visibility = GONE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_down_arrow)
                )
            }
            binding!!.masterScrollview.scrollY = 0
            val settingsFragment =
                SettingsFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, settingsFragment).commit()
        }
        binding!!.viewProfile.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding!!.promotions.visibility == View.VISIBLE) {
                binding!!.promotions.visibility = GONE
                binding!!.promocode.visibility = GONE
                binding!!.viewtermsandcon.visibility = GONE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_down_arrow)
                )
            }
            binding!!.masterScrollview.scrollY = 0
            val wishFragment =
                WishFragment()
            val bundle = Bundle()
            wishFragment.arguments = bundle
            // The flag is put into the bundle after the bundle has already been assigned as the
            // arguments.
            bundle.putBoolean("view_my_profile", true)
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, wishFragment).commit()
        }
        // This entry is only reachable while the sub-menu is expanded, so it collapses the
        // sub-menu without checking visibility first.
        binding!!.promotions.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            binding!!.promotions.visibility = GONE
            binding!!.promocode.visibility = GONE
            binding!!.viewtermsandcon.visibility = GONE

            binding!!.imgExpand.setImageDrawable(
                resources.getDrawable(R.drawable.img_down_arrow)
            )
            binding!!.masterScrollview.scrollY = 0
            val promotionsFragment = FragmentPromotions()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, promotionsFragment).commit()
        }
        binding!!.promocode.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            binding!!.promotions.visibility = GONE
            binding!!.promocode.visibility = GONE
            binding!!.viewtermsandcon.visibility = GONE

            binding!!.imgExpand.setImageDrawable(
                resources.getDrawable(R.drawable.img_down_arrow)
            )
            binding!!.masterScrollview.scrollY = 0
            val addPromoCodeFragment = AddPromoCodeFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, addPromoCodeFragment).commit()
        }
        // Toggles the expandable promotions section
        binding!!.promotionsAndOffers.setSafeClickListener {
            // Toggles the sub-menu. When expanding, it scrolls to the scroll view's bottom and
            // focuses `lastView`, so the newly shown items are brought into view inside the
            // drawer.
            if (binding!!.promotions.visibility == View.VISIBLE) {
                binding!!.promotions.visibility = GONE
                binding!!.promocode.visibility = GONE
                binding!!.viewtermsandcon.visibility = GONE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_down_arrow)
                )
            } else {
                binding!!.promotions.visibility = View.VISIBLE
                binding!!.promocode.visibility = View.VISIBLE
                binding!!.viewtermsandcon.visibility = View.VISIBLE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_up_arrow)
                )

                binding!!.masterScrollview.scrollTo(
                    0,
                    binding!!.masterScrollview.bottom
                )
                binding!!.lastView.requestFocus()
            }
        }
        // Opens the terms page in a `WebViewFragment` on the back stack, so Back returns to the
        // previous screen. It also hides the activity's toolbar, which the web view fragment is
        // flagged as opened from settings.
        binding!!.viewtermsandcon.setSafeClickListener {

            val webViewFragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("url","https://www.app.example/terms-and-conditions.php")
            bundle.putBoolean("fromSetting", true)
            webViewFragment.arguments = bundle;
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack("")
            transaction.replace(R.id.id_frame_auth, webViewFragment)
            transaction.commit()

            (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            (activity as MainActivity).setDrawerClosed()
            binding!!.promotions.visibility = GONE
            binding!!.promocode.visibility = GONE
            binding!!.viewtermsandcon.visibility = GONE

            binding!!.imgExpand.setImageDrawable(
                resources.getDrawable(R.drawable.img_down_arrow)
            )
            binding!!.masterScrollview.scrollY = 0

        }
        binding!!.notifications.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding!!.promotions.visibility == View.VISIBLE) {
                binding!!.promotions.visibility = GONE
                binding!!.promocode.visibility = GONE
                binding!!.viewtermsandcon.visibility = GONE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_down_arrow)
                )
            }
            binding!!.masterScrollview.scrollY = 0
            val notificationFragment =
                NotificationFragment()
            // Of the settings entries, only this one adds its transaction to the back stack; the
            // others replace the container with no back-stack entry.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, notificationFragment).addToBackStack(null).commit()
        }
        binding!!.wishSettings.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding!!.promotions.visibility == View.VISIBLE) {
                binding!!.promotions.visibility = GONE
                binding!!.promocode.visibility = GONE
                binding!!.viewtermsandcon.visibility = GONE

                binding!!.imgExpand.setImageDrawable(
                    resources.getDrawable(R.drawable.img_down_arrow)
                )
            }
            binding!!.masterScrollview.scrollY = 0
            val wishSettingsFragment =
                WishSettingsFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, wishSettingsFragment).commit()
        }

        (activity as MainActivity).setDrawerClosed()
    }

    /**
     * Adds the user's own profile on top of the current screen, with a back-stack entry, using the
     * stored "_ID" as the profile id and "wish" for both the "where" and "type" arguments.
     * Location fetching is turned off. The shaker is paused after the commit and resumed by the
     * listener when the profile is removed. This method needs `prefManager` to be initialised and
     * the fragment's context to be a `MainActivity`.
     */
    fun showViewProfileFragment() {
        val viewProfileFragment = ViewProfileFragment(object : FragmentRemovedListener {
            override fun onFragmentRemoved(variable: Boolean?) {
                if (WishFragment.mShaker != null) {
                    WishFragment.mShaker!!.resume()
                }
            }

        })
        val bundle = Bundle()
        bundle.putString("where", "wish")
        bundle.putString("type", "wish")
        bundle.putString("id", prefManager.getPreference("_ID", ""))
        bundle.putBoolean("fetchLocation", false)
        viewProfileFragment.arguments = bundle
        (context as MainActivity).supportFragmentManager.beginTransaction().addToBackStack("")
            .add(R.id.id_frame_auth, viewProfileFragment).commit()
        (activity as MainActivity).setDrawerClosed()
        if (WishFragment.mShaker != null) {
            WishFragment.mShaker!!.pause()
        }
    }


}
