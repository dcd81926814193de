package com.brarovia.genie_again.fragments.signup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.FillProfileDetailAdapter
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.google.android.material.appbar.AppBarLayout
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class FillProfileDetailFragment : Fragment(), OnResponseEventListner,OnResponseInstaListner {

    private lateinit var activity: AppCompatActivity

    var adapter: FillProfileDetailAdapter? = null
    var arr_profile: ArrayList<UserImage>? = null
    var prefManager: PrefManager? = null
    var checkingPicStatus : Boolean = false
    var mDialogg: SelfieRejectedDialog?=null

    val itemTouchHelper: ItemTouchHelper.Callback
        get() = object : ItemTouchHelper.Callback() {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                if (isItemSwipable(toPosition, fromPosition)) {
                    // Moving an item one slot at a time keeps the others in order. For example,
                    // moving from 1 to 3 swaps (1,2) then (2,3), so the items at 2 and 3 each
                    // shift up by one.
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(arr_profile!!, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(arr_profile!!, i, i - 1)
                        }
                    }
                    // Dropping a photo into the first slot clears AppConstants.DELETE_STATUS.
                    if (toPosition == 0) {
                        AppConstants.DELETE_STATUS = false
                    }
                    // Recount empty slots after every reorder so the shared counter matches the
                    // list.
                    remainingImages = 0
                    for (i in arr_profile!!) {
                        if (i.url == "") {
                            remainingImages++
                        }
                    }
                    // Runs only after the list itself was reordered, so the adapter and the list
                    // stay in step.
                    adapter!!.notifyItemMoved(fromPosition, toPosition)
                }
                // Returns true even when the move was rejected and nothing was swapped.
                return true
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                swipeDir: Int
            ) {
                // Removes the item from the list first, then recounts empty slots from the
                // shortened list.
                arr_profile!!.removeAt(viewHolder.adapterPosition)
                remainingImages = 0
                for (i in arr_profile!!) {
                    if (i.url == "") {
                        remainingImages++
                    }
                }
                adapter!!.notifyItemRemoved(viewHolder.adapterPosition)
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {

                // Drag in every direction; no swipe flags are set
                val dragFlags = ItemTouchHelper.LEFT or
                        ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN or ItemTouchHelper.UP
                return ItemTouchHelper.Callback.makeFlag(
                    ItemTouchHelper.ACTION_STATE_DRAG,
                    dragFlags
                )

            }
        }

    // Only filled photo slots (not empty or "upload" placeholders) can be reordered
    fun isItemSwipable(toPosition: Int, fromPotition: Int): Boolean {
        // Throws IndexOutOfBoundsException if either position is outside arr_profile, and fails if
        // arr_profile is null.
        return !arr_profile!![toPosition].url.equals("") && !arr_profile!![fromPotition]
            .url.equals("") && !arr_profile!![toPosition].url.equals("upload") && !arr_profile!![fromPotition]
            .url.equals("upload")
    }

    private fun setToolbar() {
        val appBarLayout =
            (activity as MainActivity).findViewById<AppBarLayout>(admin.com.genie_dating_app.R.id.app_bar)
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(admin.com.genie_dating_app.R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.toolbarTitle).text =
            "Edit Profile"
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.toolbarTitle).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.id_tv_done1).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.id_tv_done1).text = "Done"
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.id_tv_done1).setTextColor(
            getActivity()!!.resources
                .getColor(admin.com.genie_dating_app.R.color.edit_text_color)
        )

        // These toolbar items belong to other screens and are hidden while this one is active.
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.settings_icon).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.chat_menu).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.imageHeader).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.filter).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.sort_by).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(admin.com.genie_dating_app.R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(admin.com.genie_dating_app.R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<LinearLayout>(admin.com.genie_dating_app.R.id.ll_edit_profile).visibility = View.GONE
        // All three branches hide open_drawer, so the menu_show argument does not change what is
        // shown.
        if (arguments != null) {
            if (requireArguments().containsKey("menu_show")) {
                toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.open_drawer).visibility =
                    View.GONE
            } else {
                toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.open_drawer).visibility =
                    View.GONE
            }
        } else {
            toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.open_drawer).visibility =
                View.GONE
        }
    }

    fun isStoragePermissionGranted(): Boolean {
        // From API 33 (TIRAMISU), image access uses READ_MEDIA_IMAGES. Older versions use the
        // external-storage permissions.
        val REAd = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        return if (activity!!.checkSelfPermission(REAd)
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            // A false return only means the request was started. The answer arrives later through
            // the permission callback with request code 23. On API 33 and above the array holds
            // READ_MEDIA_IMAGES twice.
            ActivityCompat.requestPermissions(
                activity!!, arrayOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                ), 23
            )
            false
        }
    }

    fun setOnEditTextChanged(editText: EditText, saveIn: String) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Saves on every edit, not only when editing ends. A null Editable is saved as the
                // text "null", because Kotlin's toString on null gives "null".
                prefManager!!.savePreference(saveIn, s.toString())
            }
        })
    }

    fun setOnTextViewChanged(textView: TextView, saveIn: String) {
        textView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same rule as the EditText watcher: every change overwrites the preference stored
                // under saveIn.
                prefManager!!.savePreference(saveIn, s.toString())
            }
        })
    }

    private fun requestVerify(user_id: String) {
        val obj = JSONObject()
        obj.put("userID", user_id)
        val onResponseListner: OnResponseEventListner
        onResponseListner = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                (context as MainActivity).saveUserDataInSharedPref(jsonObject, false)
                prefManager!!.savePreference("REQUEST_TESTING_DONE",true)
                // getJSONObject and getString throw JSONException if data, HIT or HITId is
                // missing. That happens after the user data and the first flag are already saved.
                prefManager!!.savePreference("MTURK_HITID",jsonObject.getJSONObject("data").getJSONObject("HIT").getString("HITId"))
                prefManager!!.savePreference("REQUEST_TESTING_DONE",true)
            }

            override fun onResponse(jsonArray: JSONArray) {
                CustomToast(context, "jsonArray", Toast.LENGTH_SHORT).show()
            }

            override fun onError(errorString: String) {
                // On failure only a toast is shown, and no preference is written.
                CustomToast(context, "error", Toast.LENGTH_SHORT).show()
            }
        }
        // Sends only userID. The response handlers above decide what gets stored.
        Server(
            "https://api.app-backend.example/v1/proto/approveprofileimageHIT",
            onResponseListner, context!!
        ).call(obj)
    }

    companion object {
        /**
         * Lives in the companion object, so every instance of this fragment shares one count and
         * it outlives the view.
         */
        var remainingImages = 0
    }
}
