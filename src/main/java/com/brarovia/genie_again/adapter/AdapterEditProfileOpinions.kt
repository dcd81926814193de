/*
 * Shows each EditProfileOpinionParent as a row of two opinion cards, each with its text and a
 * Glide thumbnail passed through GlimpseTransformation, and lets the user pick at most one card
 * per row. Selection lives in the model's card1 and card2 selected flags. Tap handlers flip these
 * flags and report the whole row through OnOpinionCardSelected. The bind step then repaints
 * colours from the flags: a chosen card gets an appcolor background with white text, and an
 * unchosen one gets a white background with grey text.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brarovia.genie_again.interfaces.OnOpinionCardSelected
import com.brarovia.genie_again.models.EditProfileOpinionParent
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils

/**
 * The activity serves as the Glide lifecycle owner and as the source of colour resources, and the
 * adapter keeps the passed list itself, so outside changes to it need the usual notify calls.
 */
class AdapterEditProfileOpinions(val context: AppCompatActivity, val list: ArrayList<EditProfileOpinionParent>, val mInterface:OnOpinionCardSelected): RecyclerView.Adapter<AdapterEditProfileOpinions.MyViewHolder>(){

    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var name1 = itemView.findViewById<TextView>(R.id.tv_card_name)
        var name2 = itemView.findViewById<TextView>(R.id.tv_card_name_two)
        var ll_opinion_one = itemView.findViewById<LinearLayout>(R.id.ll_opinion_one)
        var ll_opinion_two = itemView.findViewById<LinearLayout>(R.id.ll_opinion_two)
        var user_image = itemView.findViewById<ImageView>(R.id.user_image)
        var user_image_two = itemView.findViewById<ImageView>(R.id.user_image_two)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_edit_profile_opinion,parent,false)
        return AdapterEditProfileOpinions.MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The click lambdas capture this model object, so a tap writes straight into the list
        // entry, and rebinding the holder replaces both listeners with ones for the new item.
        val parent = list[position]
        holder.name1.text = parent.card1.text
        holder.name2.text = parent.card2.text

        Glide.with(context).load(Utils().getOriginalURL(parent.card1.url,context)).transform(GlimpseTransformation()).error(R.drawable.dummy_profile_circle).into(holder.user_image)
        Glide.with(context).load(Utils().getOriginalURL(parent.card2.url,context)).transform(GlimpseTransformation()).error(R.drawable.dummy_profile_circle).into(holder.user_image_two)

        // Toggles card one: if it was chosen, both flags end false; otherwise card one becomes
        // true and card two false, so after a tap the flags are never both true. The callback
        // fires in both branches, so the receiver must read the flags to tell a pick from a clear.
        holder.ll_opinion_one.setSafeClickListener {
                if(parent.card1.selected){
                    parent.card1.selected = false
                    parent.card2.selected = false

                    holder.ll_opinion_one.setBackgroundColor(context.resources.getColor(R.color.white))
                    holder.name1.setTextColor(context.resources.getColor(R.color.grey_text_color))

                }else{
                    parent.card1.selected = true
                    parent.card2.selected = false

                    holder.ll_opinion_one.setBackgroundColor(context.resources.getColor(R.color.appcolor))
                    holder.name1.setTextColor(context.resources.getColor(R.color.white))

                    holder.ll_opinion_two.setBackgroundColor(context.resources.getColor(R.color.white))
                    holder.name2.setTextColor(context.resources.getColor(R.color.grey_text_color))

                }

            mInterface.onCardSelected(parent)
        }

        // Same toggle as card one with the roles swapped, so card two's tap clears card one's flag
        // and colours.
        holder.ll_opinion_two.setSafeClickListener {
            if(parent.card2.selected){
                parent.card2.selected = false
                parent.card1.selected = false

                holder.ll_opinion_two.setBackgroundColor(context.resources.getColor(R.color.white))
                holder.name2.setTextColor(context.resources.getColor(R.color.grey_text_color))
            }else{
                parent.card1.selected = false
                parent.card2.selected = true

                holder.ll_opinion_two.setBackgroundColor(context.resources.getColor(R.color.appcolor))
                holder.name2.setTextColor(context.resources.getColor(R.color.white))

                holder.ll_opinion_one.setBackgroundColor(context.resources.getColor(R.color.white))
                holder.name1.setTextColor(context.resources.getColor(R.color.grey_text_color))

            }

            mInterface.onCardSelected(parent)

        }


        // Reset both cards to the unchosen look first, because a recycled holder may still show
        // the highlight of the row it showed before.
        holder.ll_opinion_one.setBackgroundColor(context.resources.getColor(R.color.white))
        holder.name1.setTextColor(context.resources.getColor(R.color.grey_text_color))
        holder.ll_opinion_two.setBackgroundColor(context.resources.getColor(R.color.white))
        holder.name2.setTextColor(context.resources.getColor(R.color.grey_text_color))

        // A chosen card is repainted here and also reported through onCardSelected. This happens
        // on every bind, including rebinds while scrolling, so the receiver gets repeated
        // callbacks for rows that are already chosen.
        if(parent.card1.selected){
            parent.card1.selected = true
            parent.card2.selected = false

            mInterface.onCardSelected(parent)

            holder.ll_opinion_one.setBackgroundColor(context.resources.getColor(R.color.appcolor))
            holder.name1.setTextColor(context.resources.getColor(R.color.white))

            holder.ll_opinion_two.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.name2.setTextColor(context.resources.getColor(R.color.grey_text_color))

        }
        // Runs after the card one block, so when the model arrives with both flags true, card one
        // is first highlighted and then cleared here, and card two ends as the only choice.
        if(parent.card2.selected){
            parent.card1.selected = false
            parent.card2.selected = true

            mInterface.onCardSelected(parent)

            holder.ll_opinion_two.setBackgroundColor(context.resources.getColor(R.color.appcolor))
            holder.name2.setTextColor(context.resources.getColor(R.color.white))

            holder.ll_opinion_one.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.name1.setTextColor(context.resources.getColor(R.color.grey_text_color))

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
