/*
 * Shows the screen for a deleted or banned profile. It offers a contact email, the terms and
 * conditions, and three social links. The email opens a send chooser, the terms load in a
 * WebViewFragment placed over this screen, and each social link starts an ACTION_VIEW intent for
 * its URL.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentProfileDeletedBinding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.brarovia.genie_again.utils.setSafeClickListener

class ProfileDeletedFragment : Fragment() {
    private var _binding: FragmentProfileDeletedBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here, so _binding!! is only used between onCreateView and
        // onDestroyView.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileDeletedBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This area's listener body is empty, so tapping it starts no action.
        val llBannedUser = view.findViewById<View>(R.id.ll_banned_user)
        llBannedUser.setSafeClickListener { }

        _binding!!.tvWriteEmail.setSafeClickListener {
            // The intent is limited by setPackage to a single app, and then wrapped in a chooser
            // titled "Send mail". The recipient is passed as a one-element array, as EXTRA_EMAIL
            // expects.
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@dating-app.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Example Dating")
            intent.putExtra(Intent.EXTRA_TEXT, "Hello...")
            intent.type = "text/html"
            intent.setPackage("com.google.android.gm")
            startActivity(Intent.createChooser(intent, "Send mail"))
        }

        _binding!!.termsAndConditions.setSafeClickListener {
            // The page URL is passed under the "url" argument key. The fragment is added to
            // frame_tutorial rather than replacing what is there.
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString(
                "url",
                "https://www.dating-app.example/terms-and-conditions.php"
            )
            fragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.frame_tutorial, fragment).commit()
        }

        // ACTION_VIEW lets any installed app that handles the URL, such as a browser or the
        // service's own app, open it.
        _binding!!.ivFacebooknav.setSafeClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://www.facebook.com/ExampleDatingApp"
                )
            )
            startActivity(browserIntent)
        }

        _binding!!.ivInstagram.setSafeClickListener {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/exampledatingapp")
                )
            startActivity(browserIntent)
        }

        _binding!!.ivTiktok.setSafeClickListener {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.tiktok.com/@exampledatingapp?lang=en")
                )
            startActivity(browserIntent)
        }
    }
}
