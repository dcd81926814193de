/*
 * Shows the user's muted contacts, each bound with its switch on. Turning a switch off reads the
 * JSON list of unmuted user IDs stored under "UNMUTED_ARRAY" in PrefManager. It appends this
 * user's ID, writes the list back, and then removes the row from the shared list with an
 * item-removal animation. A toast confirms the change.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarovia.genie_again.models.MutedUser
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.suke.widget.SwitchButton

class MutedUserAdapter (
    val list: ArrayList<MutedUser>,
    val mActivity: AppCompatActivity
): RecyclerView.Adapter<MutedUserAdapter.MutedUserViewHolder>() {

    class MutedUserViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {
        val imageView = iv.findViewById<ImageView>(R.id.user_imageview)
        val userName = iv.findViewById<TextView>(R.id.userName)
        val switch_btn = iv.findViewById<SwitchButton>(R.id.switch_btn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MutedUserViewHolder {
        val itemview =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_muted_user, parent, false)
        return MutedUserViewHolder(itemview)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: MutedUserViewHolder, position: Int) {
        val data = list[position]
        // Reads the first entry of images as a UserImage, so each muted user must have at least
        // one image, or indexing throws.
        Glide.with(mActivity).load((data.images[0] as UserImage).url).into(viewHolder.imageView)
        viewHolder.userName.setText(data.display_name)

        // Every listed user is muted, so the switch starts on; the listener is replaced on each
        // bind and captures this row's data.
        viewHolder.switch_btn.isChecked = true
        viewHolder.switch_btn.setOnCheckedChangeListener(object: SwitchButton.OnCheckedChangeListener{
            override fun onCheckedChanged(view: SwitchButton?, checked: Boolean) {
                // Only switching off acts; turning the switch back on does nothing.
                if(checked == false){
                    var tempList = ArrayList<String>()

                    val mPref = PrefManager.getInstance(mActivity)
                    // The stored value is a JSON array of ID strings. A missing or blank value
                    // leaves tempList empty.
                    val OldList = mPref.getPreference("UNMUTED_ARRAY") as String?

                    if(OldList.isNullOrBlank()==false){
                        val turnsType = object : TypeToken<ArrayList<String>>() {}.type
                        // Existing IDs are kept and the new one is appended without a duplicate
                        // check, e.g. ["a"] plus "b" gives ["a","b"].
                        tempList = Gson().fromJson(OldList, turnsType)
                    }

                    // Add the user to the stored list of unmuted IDs
                    if(!data.userID.isNullOrBlank()){
                        // A null or blank userID is not saved, but the row is still removed and
                        // the toast still shows.
                        tempList.add(data.userID)
                        val json = Gson().toJson(tempList)
                        mPref.savePreference("UNMUTED_ARRAY", json)
                    }

                    // Finds the row by its data, not the bound position, because earlier removals
                    // shift positions. A result of -1 means it is already gone, so it is skipped.
                    val removedAt = list.indexOf(data)
                    if (removedAt >= 0) {
                        list.remove(data)
                        notifyItemRemoved(removedAt)
                    }

                    CustomToast(mActivity, "Nearby notification are " +
                            "successfully unmuted for ${data.display_name}", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
