/*
 * Sign-in choices: Google's result returns through onActivityResult under RC_SIGN_IN, Facebook's
 * through callbackManager to the registered LoginManager callback, and both build a JSON body that
 * login hands to MainActivity together with the provider token as a bearer header. The phone
 * option and the legal pages replace this screen inside the auth frame and add it to the back
 * stack, so Back returns here.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSinginOptionBinding
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.others.WebViewFragment
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.NetworkUtils
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import org.json.JSONObject

/**
 * First screen for a logged-out user: Google, Facebook (when the server enables it) or phone.
 * A social login is sent to the phone-login endpoint through MainActivity, which then resumes the
 * sign-up step the server reports.
 */
class SigninOptionFragment : Fragment() {
    private var _binding: FragmentSinginOptionBinding? = null
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager
    /**
     * Created with the fragment; every activity result that is not for Google sign-in is passed to
     * it so the Facebook callback below fires.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Request code that tells the Google sign-in result apart in onActivityResult.
     */
    private val RC_SIGN_IN = 9001

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSinginOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        (activity as MainActivity).supportActionBar?.hide()

        // The flag defaults to false, so the Facebook row stays hidden unless the stored settings
        // enable it.
        if (!prefManager.getPreference("is_fb_login_enabled", false)) {
            binding.rlFb.visibility = View.GONE
        }

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // Kept on MainActivity, where the Google button below reads the client back to build its
        // sign-in intent.
        MainActivity.mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        binding.rlGoogle.setSafeClickListener {
            if (!isOnline()) return@setSafeClickListener
            startActivityForResult(MainActivity.mGoogleSignInClient.signInIntent, RC_SIGN_IN)
        }

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val token = result.accessToken
                // The Facebook access token is both stored and sent; firebase_token is the stored
                // device token, or empty when none was saved.
                prefManager.savePreference("FB_ACCESS_TOKEN", token.token)
                val body = JSONObject()
                body.put("authType", "facebook")
                body.put("fid", token.userId)
                body.put("access_token", token.token)
                body.put("firebase_token", prefManager.getPreference("DEVICE_TOKEN", ""))
                login("facebook", token.token, body)
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                CustomToast(context, "" + error.message, Toast.LENGTH_SHORT).show()
            }
        })
        binding.rlFb.setSafeClickListener {
            if (!isOnline()) return@setSafeClickListener
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
        }

        binding.idTvUseAnotherOption.setSafeClickListener {
            requireActivity().supportFragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.id_frame_auth, NumberSignUpFragment()).commit()
        }
        binding.terms.setSafeClickListener { openPage("https://www.dating-app.example/terms-and-conditions.php") }
        binding.mTerms.setSafeClickListener { openPage("https://www.dating-app.example/terms-and-conditions.php") }
        binding.privacyPolicy.setSafeClickListener { openPage("https://www.dating-app.example/privacy-policy.php") }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                // A missing id token becomes empty, so the request still goes out, with "Bearer "
                // followed by nothing.
                val idToken = account!!.idToken ?: ""
                prefManager.savePreference("GOOGLE_ACCESS_TOKEN", idToken)
                prefManager.savePreference("GID", account.id ?: "")
                val body = JSONObject()
                body.put("authType", "google")
                body.put("gid", account.id)
                body.put("email", account.email)
                body.put("name", account.displayName)
                body.put("access_token", idToken)
                body.put("firebase_token", prefManager.getPreference("DEVICE_TOKEN", ""))
                login("google", idToken, body)
            } catch (e: ApiException) {
                CustomToast(context, "Google sign in failed", Toast.LENGTH_SHORT).show()
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun login(authType: String, token: String, body: JSONObject) {
        // Returns without a request when the fragment is no longer attached.
        val mainActivity = activity as MainActivity? ?: return
        // The provider name is set on the activity before the request is started.
        mainActivity.authTypee = authType
        mainActivity.checkSavedStateFromServer("Bearer $token", body)
    }

    private fun isOnline(): Boolean {
        // Shows the toast itself, so callers only need to stop when it returns false.
        if (!NetworkUtils.isOnline(context)) {
            CustomToast(context, "No Internet connection...", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun openPage(url: String) {
        val fragment = WebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        fragment.arguments = bundle
        // The page opens in the auth frame over this screen; Back pops it and returns to the
        // options.
        requireActivity().supportFragmentManager.beginTransaction().addToBackStack("")
            .replace(R.id.id_frame_auth, fragment).commit()
    }
}
