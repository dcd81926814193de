/*
 * Lists the signed-in user's muted users in a RecyclerView, filled from a single server request.
 * onViewCreated wires the adapter to the list field, shows a progress dialog and starts the
 * request. The request sends the stored "x-auth" token as a Bearer header with an empty JSON body.
 * An object response replaces the list's contents and refreshes the adapter, an array response
 * only closes the dialog, and an error closes it and shows the message as a toast.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.databinding.FragmentMutedUserBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarovia.genie_again.adapter.MutedUserAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.MutedUser
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class MutedUserFragment : Fragment() {
    private var _binding: FragmentMutedUserBinding? = null
    /**
     * The adapter is built from this list, and the response handler refills it in place rather
     * than assigning a new list.
     */
    var list: ArrayList<MutedUser> = arrayListOf()
    private lateinit var mAdapter: MutedUserAdapter
    private lateinit var prefManager: PrefManager

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMutedUserBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prefManager must be set before getMutedUsersFromServer runs, because building the token
        // reads it. Reading this lateinit field before it is set throws.
        prefManager = PrefManager.getInstance(context)
        _binding!!.mutedUserRecyclerview.layoutManager = LinearLayoutManager(activity)
        mAdapter = MutedUserAdapter(list, activity as AppCompatActivity)

        _binding!!.mutedUserRecyclerview.adapter = mAdapter

        // Each of the three response callbacks dismisses this dialog, so it closes whichever way
        // the request ends.
        ProgressDialogUtils.showDialog(activity)
        getMutedUsersFromServer()

    }

    fun getMutedUsersFromServer() {
        // A stored value of "abc" gives the header value "Bearer abc".
        val access_token = "Bearer " + prefManager.getPreference("x-auth")
        Server(
            "https://api.dating-app.example/v1/users/getblockedusers",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    // The object must carry a "users" array; getJSONArray throws JSONException
                    // when the key is absent or not an array.
                    val jsonArray = jsonObject.getJSONArray("users")
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds MutedUser objects rather than untyped maps.
                    val type = object : TypeToken<ArrayList<MutedUser?>?>() {}.type
                    val list: ArrayList<MutedUser> =
                        Gson().fromJson(jsonArray.toString(), type)
                    // Results replace what is there in place, so a second call does not add
                    // the same users again.
                    this@MutedUserFragment.list.clear()
                    this@MutedUserFragment.list.addAll(list)
                    // A full refresh is signalled, since the whole contents may have changed.
                    mAdapter.notifyDataSetChanged()
                }

                // An array-shaped reply leaves the list and the adapter untouched.
                override fun onResponse(jsonArray: JSONArray) {
                    ProgressDialogUtils.dismissDialog(activity)
                }

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    // If the fragment is no longer attached, context is null and the toast is
                    // skipped.
                    context?.let { Toast.makeText(it, errorString, Toast.LENGTH_SHORT).show() }
                }
            }, context
        ).callAPI(access_token, JSONObject())
    }

}
