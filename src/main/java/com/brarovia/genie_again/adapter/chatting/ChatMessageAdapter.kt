/*
 * Binds a list of chat messages to a RecyclerView and picks one of four bubble layouts from the
 * message author and two "last updated" ids kept on the fragment. On bind, a message body is shown
 * as raw text while showProgress is set; otherwise it is Base64-decoded as UTF-8 first. GIF-typed
 * bodies are treated as Giphy media ids and shown in the media view instead of text. The first URL
 * found in the text starts an Open Graph fetch, and its callback inflates a preview card into the
 * holder's preview container; the holder is kept non-recyclable and the container is stored in map
 * under that URL until the callback runs. Day headers come from comparing each message's date with
 * the previous message and with today, and sent, seen or avatar ticks come from the message status
 * and flags read from the fragment.
 */
package com.brarovia.genie_again.adapter.chatting

import admin.com.genie_dating_app.R

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.brarovia.genie_again.fragments.chatting.ChattingFragment
import com.brarovia.genie_again.models.chatting.Message
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Utils
import com.giphy.sdk.ui.views.GPHMediaView
import com.giphy.sdk.ui.views.GifView
import com.kedia.ogparser.OpenGraphCacheProvider
import com.kedia.ogparser.OpenGraphCallback
import com.kedia.ogparser.OpenGraphParser
import com.kedia.ogparser.OpenGraphResult

import de.hdodenhof.circleimageview.CircleImageView

import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * list is read by position on every bind and must stay in step with notifications from the caller.
 * frag supplies the hazy flag, the last-updated and last-read ids, and the tick flag. imageUrl is
 * the other party's avatar source, resolved through Utils().getOriginalURL before each load.
 */
class ChatMessageAdapter(
    val list: ArrayList<Message>,
    val mActivity: AppCompatActivity,
    val frag: ChattingFragment,
    val imageUrl: String,
) :
    RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {
    private var parentRecyclerView: RecyclerView? = null
    private var BASE64_REGEX = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?$"
    /**
     * Used only to read "USER_ID", which decides whether a message is the user's own, both for the
     * layout choice and for the avatar and tick logic.
     */
    val prefManager = PrefManager.getInstance(mActivity)
    /**
     * Maps a URL to the preview container waiting for that URL's Open Graph result. An entry is
     * added just before parse and removed in onPostResponse only, so a URL whose fetch fails stays
     * in the map.
     */
    val map = HashMap<String, LinearLayout>()

    init {
        // Stable ids require getItemId to return one id per message that does not change between
        // binds; here the id is the message's myID.
        setHasStableIds(true)
    }

    /**
     * A position past the end returns 0 instead of throwing, which matches the out-of-range guard
     * in getItemViewType and onBindViewHolder.
     */
    override fun getItemId(position: Int) =
        if (position > list.size - 1) 0 else list[position].myID.toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        parentRecyclerView = recyclerView
    }

    // Views may be absent depending on the inflated layout, so they are left unchecked here
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar = itemView.findViewById<CircleImageView>(R.id.avatar)
        val status = itemView.findViewById<ImageView>(R.id.status)
        val message_time = itemView.findViewById<TextView>(R.id.message_time)
        val seen_image = itemView.findViewById<ImageView>(R.id.seen_image)
        val name = itemView.findViewById<TextView>(R.id.name)
        val message_body = itemView.findViewById<TextView>(R.id.message_body)
        /**
         * The Open Graph preview container. onBindViewHolder starts a fetch only while it has no
         * children, so a row that already shows a card is not fetched again.
         */
        val rl_message = itemView.findViewById<LinearLayout>(R.id.ll_preview)
        /**
         * Cast to GifView in onBindViewHolder, so every layout that shows a GIF must use a GifView
         * for this id.
         */
        val media_view = itemView.findViewById<GPHMediaView>(R.id.media_view)
        val time_view = itemView.findViewById<TextView>(R.id.time_view)
        val message_progress = itemView.findViewById<ProgressBar>(R.id.message_progress)
    }

    /**
     * View types from getItemViewType map as follows: 1 gives my_message, 3 gives
     * my_message_again, and 4 gives message_updated. Any other value, including 2, gives
     * their_message. The result is that 2 (the recipient's last updated message) uses
     * their_message, and every other recipient message uses message_updated.
     */
    override fun onCreateViewHolder(viewGrp: ViewGroup, viewType: Int): MessageViewHolder {

        return when (viewType) {

            1 -> MessageViewHolder( // my message
                LayoutInflater.from(viewGrp.context)
                    .inflate(R.layout.my_message, viewGrp, false)
            )

            3 -> MessageViewHolder( // my message
                LayoutInflater.from(viewGrp.context)
                    .inflate(R.layout.my_message_again, viewGrp, false)
            )

            4 -> MessageViewHolder( // updated_message
                LayoutInflater.from(viewGrp.context)
                    .inflate(R.layout.message_updated, viewGrp, false)
            )

            else -> MessageViewHolder( // their message
                LayoutInflater.from(viewGrp.context)
                    .inflate(R.layout.their_message, viewGrp, false)
            )
        }
    }



    /**
     * Uses Android's WEB_URL pattern and returns the matches in order of appearance, so empty text
     * gives an empty list. Callers use only the first match.
     */
    fun findAllUrls(text: String): List<String> {
        val regex = Patterns.WEB_URL.pattern().toRegex()
        return regex.findAll(text).map { it.value }.toList()
    }

    override fun getItemCount() = list.size

    /**
     * Own message (author equals USER_ID): 3 if its _id equals frag.myUpdatedLastMessageId, else
     * 1. Other author: 2 if its _id equals frag.recepientUpdatedLastMessageId, else 4. For
     * example, the recipient's latest updated message gets 2, and their older ones get 4.
     */
    override fun getItemViewType(position: Int): Int {
        val preference= prefManager.getPreference("USER_ID") as String?
        if (position > list.size - 1) {
            // Falls back to the own-message type for positions past the end.
            return 1
        }
        return if (list[position].author == preference) {
            if(list[position]._id == frag.myUpdatedLastMessageId){
                3
            }
            else {
                1
            }


        } else {
            if(list[position]._id == frag.recepientUpdatedLastMessageId){
                2
            }
            else{
                4
            }


        }
    }

    /**
     * Builds a fresh cache provider, callback and parser on every bind, so each callback is tied
     * to the holder being bound right now.
     */
    @SuppressLint("ResourceType", "SimpleDateFormat")
    override fun onBindViewHolder(holder: MessageViewHolder, p1: Int) {


        if (mActivity != null) {
            val cacheProvider =
                OpenGraphCacheProvider(
                    mActivity!!
                )

            // The callback writes into this holder. Keeping the holder non-recyclable while the
            // fetch runs is what keeps the card from landing in a row rebound to another message.
            val openGraphCallback = object : OpenGraphCallback {
                override fun onPostResponse(openGraphResult: OpenGraphResult, urlPassed: String) {
                    // A card is built only when the result has a non-blank image. Without one, no
                    // card is added, but the holder is still released and the map entry is still
                    // removed below.
                    if (openGraphResult.image?.isNullOrBlank() == false) {
                        holder.rl_message.let { rl_message ->
                            if (mActivity != null && !mActivity!!.isDestroyed ) {
                                var inflate = LayoutInflater.from(mActivity)
                                    .inflate(R.layout.layout_link_preview, null, false)
                                var image = openGraphResult.image
                                // An image value that starts with "//" has no scheme, so "https:"
                                // is put in front before Glide loads it.
                                if (image?.startsWith("//") == true) {
                                    image = "https:" + image
                                }
                                if (mActivity != null && !mActivity!!.isDestroyed) {

                                    Glide.with(mActivity!!).load(image)
                                        .transform(GlimpseTransformation())
                                        .into(inflate.findViewById<ImageView>(R.id.link_image))
                                    inflate.findViewById<TextView>(R.id.link_title).text =
                                        openGraphResult.title
                                    inflate.findViewById<TextView>(R.id.link_description).text =
                                        openGraphResult.description
                                    inflate.findViewById<TextView>(R.id.link_website).text =
                                        openGraphResult.siteName
                                    // Clearing first keeps exactly one preview card in the
                                    // container.
                                    rl_message.removeAllViews()
                                    rl_message.addView(inflate)


                                }

                            }
                        }
                    }
                    // Runs whether or not a card was added. It hands the holder back to
                    // RecyclerView and drops the pending URL entry.
                    holder.setIsRecyclable(true)
                    map.remove(urlPassed)
                }

                // Only recyclability is restored on error; no card is shown and map keeps its
                // entry for the URL.
                override fun onError(error: String) {
                    holder.setIsRecyclable(true)
                }
            }
            // The parser reports back through openGraphCallback and uses the activity-scoped cache
            // provider built above.
            val openGraphParser = OpenGraphParser(
                openGraphCallback,
                true,
                cacheProvider
            )


            val preference = prefManager.getPreference("USER_ID") as String?
            if (p1 <= list.size - 1) {

                val message = list[p1]
                if(holder.message_progress != null){
                    // The spinner appears only after 1000 ms, and showProgress is checked again
                    // when the delay ends. A message that finishes sending within a second never
                    // shows the spinner. Any exception in the delayed block is ignored.
                    if (message.showProgress){
                        mActivity.runOnUiThread {
                            Handler(Looper.getMainLooper()).postDelayed({
                                try {
                                if (message.showProgress) {
                                    holder.message_progress.visibility = View.VISIBLE
                                }
                                }catch (e:Exception){

                                }
                            }, 1000)
                        }
                    }

                    else{
                        holder.message_progress.visibility = View.GONE
                    }
                }
                // timeIsAccurate is a static flag on ChattingFragment. While it is false, both
                // time views are hidden and no time or day header is computed.
                if(!ChattingFragment.timeIsAccurate){
                    holder.message_time.visibility = View.GONE
                    holder.time_view.visibility = View.GONE
                }
                if(!message.showProgress && ChattingFragment.timeIsAccurate){
                    if (holder.message_time != null) {


                        // createdAt must match a UTC timestamp with milliseconds and a literal Z;
                        // otherwise parse throws. Parsing in UTC and formatting in the device zone
                        // turns, for example, T13:05:00.000Z into 03:05 PM on a UTC+2 device.
                        val inputFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        val outputFormat = SimpleDateFormat("hh:mm aa")
                        outputFormat.setTimeZone(TimeZone.getDefault());

                        val formattedTime = outputFormat.format(inputFormat.parse(message.createdAt))

                        // The output format uses the default locale, which can produce lowercase
                        // am or pm markers; this step forces them to AM and PM.
                        val result = formattedTime.replace("am", "AM").replace("pm", "PM")


                        holder.message_time.setText(result)
                    }
                    // The first item always shows a header. A gap from today greater than 1 day
                    // gives the ddMMMyy date, exactly 1 gives "Yesterday", and 0 or less gives
                    // "Today". The date compared is the UTC date part of createdAt.
                    if(p1 == 0){
                        val check = message.createdAt.split("T")[0]
                        val daysDifferenceWithCurrentDate = getDaysDifferenceWithCurrentDate(check)
                        if(daysDifferenceWithCurrentDate  > 1) {
                            val inputFormat =
                                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                            val outputFormat = SimpleDateFormat("ddMMMyy")
                            val formattedTime =
                                outputFormat.format(inputFormat.parse((message.createdAt.split("T")[0])))
                            holder.time_view.setText(formattedTime)
                        }
                        else if(daysDifferenceWithCurrentDate == 1){
                            holder.time_view.setText("Yesterday")
                        }else{
                            holder.time_view.setText("Today")
                        }
                        holder.time_view.visibility = View.VISIBLE


                    }else{



                        // Later items show a header only when their day is after the previous
                        // message's day. With no createdAt on the previous message, the header is
                        // hidden.
                        if(list[p1 - 1].createdAt!=null && list[p1 - 1].createdAt.isNotEmpty()) {

                            val check = list[p1 - 1].createdAt.split("T")[0]
                            val check1 = message.createdAt.split("T")[0]

                            val daysDifferenceWithPreviousMessage =
                                getDaysDifferenceWithAnotherDate(check, check1)


                            // getDaysDifferenceWithAnotherDate returns the compareTo sign, not a
                            // day count. So 1 means this message's day is later than the previous
                            // one's, by any number of days.
                            if (daysDifferenceWithPreviousMessage > 0) {

                                val daysDifferenceWithCurrentDate =
                                    getDaysDifferenceWithCurrentDate(message.createdAt.split("T")[0])

                                // Unlike the first item, this branch has no "Yesterday" case: any
                                // day before today shows the ddMMMyy date.
                                if (daysDifferenceWithCurrentDate > 0) {
                                    val inputFormat =
                                        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                    val outputFormat = SimpleDateFormat("ddMMMyy")
                                    val formattedTime = outputFormat.format(
                                        inputFormat.parse(
                                            (message.createdAt.split(
                                                "T"
                                            )[0])
                                        )
                                    )
                                    holder.time_view.setText(formattedTime)
                                } else {
                                    holder.time_view.setText("Today")

                                }
                                holder.time_view.visibility = View.VISIBLE
                            } else {
                                holder.time_view.visibility = View.GONE

                            }
                        }else{
                            holder.time_view.visibility = View.GONE
                        }
                    }
                }



                // The other party's avatar is drawn only on messages not written by the user. When
                // frag.hazy is set, it is blurred with radius 25 and sampling 3.
                if (holder.avatar != null ) {
                    if(message.author != preference){
                        if(frag.hazy){
                            Glide
                                .with(mActivity)
                                .load(Utils().getOriginalURL(imageUrl,mActivity))
                                .transform(BlurTransformation(25,3))
                                .into(holder.avatar)
                        }
                        else {
                            Glide
                                .with(mActivity)
                                .load(Utils().getOriginalURL(imageUrl,mActivity))
                                .into(holder.avatar)
                        }

                    }

                }

                // The if has no braces, so only the assignment below depends on it.
                if (message.to != null && holder.name != null)

                    holder.name.text = message.to

                val mediaView = holder.media_view

                // Spinner used as the GIF placeholder while Giphy loads the media; it is rebuilt
                // and started on every bind.
                val circularProgressDrawable = CircularProgressDrawable(mActivity)
                circularProgressDrawable.setColorSchemeColors(mActivity.getResources().getColor(R.color.toast_bg_color))
                circularProgressDrawable.strokeWidth = 15f
                circularProgressDrawable.centerRadius = 40f
                circularProgressDrawable.start()


               // While showProgress is set, the body is still raw text and is shown as is.
               // Otherwise the body is Base64 text and is decoded first.
               if(message.showProgress){
                   holder.message_body.setText(message.body)
                   val allUrls = findAllUrls(message.body)

                   if(holder.rl_message.childCount == 0) {
                       if (allUrls?.isNullOrEmpty() == false && allUrls.size > 0) {
                           if (holder.rl_message.childCount == 0) {
                               val url = allUrls[0]
                               // Stores the bound position on the container under the ic_zoomout
                               // resource id as the tag key.
                               holder.rl_message.setTag(R.drawable.ic_zoomout, p1)
                               map[url] = holder.rl_message
                               // Pins the holder until the Open Graph callback, in onPostResponse
                               // or onError, sets it recyclable again.
                               holder.setIsRecyclable(false)

                               openGraphParser.parse(url)
                           }
                       }
                   }

                   holder.message_body.setTextIsSelectable(true)
                   holder.message_body.setLinkTextColor(mActivity.getColor(R.color.white))
                   // Linkify.ALL makes web addresses, email addresses, phone numbers and map
                   // addresses in the body clickable, shown in white.
                   Linkify.addLinks(holder.message_body, Linkify.ALL)

                   // For GIF messages, the raw body is passed to the GifView as a Giphy media id
                   // and the text view is hidden.
                   if(message.type!=null && message.type=="GIF"){

                       mediaView.visibility = View.VISIBLE
                       holder.message_body.visibility = View.GONE

                       (mediaView as GifView).setMediaWithId(
                           message.body, null, circularProgressDrawable
                       ) { _, _ ->

                       }
                   }else{
                       mediaView.visibility = View.GONE
                       holder.message_body.visibility = View.VISIBLE

                   }

               }else{


                   // Invalid Base64 makes decode throw IllegalArgumentException, which this catch
                   // reaches. In that case the body text, media visibility and preview keep
                   // whatever the holder last showed.
                   try {



                       val decodedString = String(
                           Base64.decode(message.body, Base64.DEFAULT),
                           StandardCharsets.UTF_8
                       )


                       // For GIFs, the decoded string is the Giphy media id. Non-GIF messages hide
                       // the media view and show the text.
                       if(message.type!=null && message.type=="GIF") {

                           mediaView.visibility = View.VISIBLE
                           holder.message_body.visibility = View.GONE


                           (mediaView as GifView).setMediaWithId(
                               decodedString, null, circularProgressDrawable
                           ) { _, _ ->

                           }
                       }
                       else{
                           mediaView.visibility = View.GONE
                           holder.message_body.visibility = View.VISIBLE

                       }


                       // The decoded text is set even for GIFs, where the text view is hidden.
                       holder.message_body.setText(decodedString)
                       val allUrls = findAllUrls(decodedString)

                       if( holder.rl_message.childCount == 0) {
                           if (allUrls?.isNullOrEmpty() == false && allUrls.size > 0) {
                               if (holder.rl_message.childCount == 0) {
                                   val url = allUrls[0]
                                   holder.rl_message.setTag(R.drawable.ic_zoomout, p1)
                                   map[url] = holder.rl_message
                                   holder.setIsRecyclable(false)

                                   openGraphParser.parse(url)

                               }

                           }
                       }


                       holder.message_body.setTextIsSelectable(true)
                       holder.message_body.setLinkTextColor(mActivity.getColor(R.color.white))
                       Linkify.addLinks(holder.message_body, Linkify.ALL)
                   } catch (e: Exception) {
                       e.printStackTrace()
                   }
               }

                // Ticks are drawn only on the user's own messages, and only when the inflated
                // layout has a status view.
                val preference = prefManager.getPreference("USER_ID") as String?

                if (holder.status != null && message.author == preference) {



                        // Status "-1" shows the sent icon, and "0" or "1" show the seen icon. All
                        // three need frag.showDoubleTickOnMyPreviousMsg; without it, these
                        // statuses leave the status views as the holder had them.
                        if (message.status == "-1" && frag.showDoubleTickOnMyPreviousMsg) {
                            if(holder.seen_image != null){
                                holder.seen_image.visibility = View.GONE
                            }
                            holder.status.visibility = View.VISIBLE
                            holder.status.setImageDrawable(mActivity.resources.getDrawable(R.drawable.ic_message_sent));
                        } else if (message.status == "0" && frag.showDoubleTickOnMyPreviousMsg ) {
                            if(holder.seen_image != null){
                                holder.seen_image.visibility = View.GONE
                            }
                            holder.status.visibility = View.VISIBLE
                            holder.status.setImageDrawable(mActivity.resources.getDrawable(R.drawable.ic_message_seen));


                        } else if (message.status == "1" && frag.showDoubleTickOnMyPreviousMsg ) {
                            if(holder.seen_image != null){
                                holder.seen_image.visibility = View.GONE
                            }
                            holder.status.visibility = View.VISIBLE
                            holder.status.setImageDrawable(mActivity.resources.getDrawable(R.drawable.ic_message_seen));


                        } else if (message.status == "2") {

                            // Status "2" shows the other party's avatar in place of the tick only
                            // on the user's last updated message, or on the message whose myID
                            // equals frag.myLastReadMessageId.
                            if (holder.seen_image != null && message.author==preference && (message._id == frag.myUpdatedLastMessageId || Integer.valueOf(message.myID).equals(frag!!.myLastReadMessageId))) {

                                // Records this message as the last one read, so later binds of the
                                // same message match the myID check above.
                                frag.myLastReadMessageId = (message.myID)
                                if(frag.hazy){
                                    Glide
                                        .with(mActivity)
                                        .load(Utils().getOriginalURL(imageUrl,mActivity))
                                        .transform(BlurTransformation(25,3))
                                        .into(holder.seen_image)
                                }
                                else {
                                    Glide
                                        .with(mActivity)
                                        .load(Utils().getOriginalURL(imageUrl,mActivity))
                                        .into(holder.seen_image)
                                }
                                holder.status.visibility = View.GONE
                                holder.seen_image.visibility = View.VISIBLE
                                holder.status.setImageDrawable(mActivity.resources.getDrawable(R.drawable.ic_message_seen));
                            }
                            else {
                                    // Every other status "2" message hides the seen avatar and
                                    // shows the seen tick.
                                    holder.seen_image.visibility = View.GONE
                                    holder.status.visibility = View.VISIBLE

                                holder.status.setImageDrawable(mActivity.resources.getDrawable(R.drawable.ic_message_seen));

                            }


                        }

                }

            }

        }

    }






    /**
     * Both dates are parsed to midnight in the device zone. Today is formatted and parsed again to
     * drop the time of day. Yesterday gives 1, today gives 0, and a future date gives a negative
     * count. Unparseable input gives 0.
     */
    fun getDaysDifferenceWithCurrentDate(
        dtStart:String
    ): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {

            val d1 = sdf.parse(dtStart)
            val d2 = sdf.parse(sdf.format(Date(System.currentTimeMillis())))!!

            val different = d2.time - d1.time
            // 86,400,000 milliseconds in one day.
            val daysInMilli = (1000 * 60 * 60 * 24).toLong()




            // Rounding absorbs the hour gained or lost across a daylight-saving change.
            return Math.round(different.toDouble() / daysInMilli).toInt()

        } catch (e: ParseException) {
        }
        return 0
    }

    /**
     * Returns the compareTo result of the two midnights: -1, 0 or 1 depending on whether
     * anotherDate is before, equal to or after dtStart, whatever the gap. Unparseable input
     * returns 0.
     */
    fun getDaysDifferenceWithAnotherDate(
        dtStart:String, anotherDate: String
    ): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {

            val d1 = sdf.parse(dtStart)
            val d2 = sdf.parse(anotherDate)!!

            val different = d2.compareTo(d1)




            return different

        } catch (e: ParseException) {
        }
        return 0
    }




    private fun calculateHourDifferenceFromCurrentTime(
        messageDate: String
    ): String {
        var temp = ""
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val timeZone = TimeZone.getDefault()
        format.timeZone = timeZone
        val now = Date()
        val someDate =
            try {
                format.parse(messageDate)
            } catch (e: ParseException) {
            }

        format.timeZone = TimeZone.getDefault()



        if (messageDate != "") {

            var date = (messageDate.toDate().formatTo("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

            try {
                val d1 = format.parse(date)

                var diff = Date(System.currentTimeMillis()).time - d1.time
                var days = (diff / (1000 * 60 * 60 * 24))
                diff -= days * (1000 * 60 * 60 * 24)

                var hours = (diff / (1000 * 60 * 60))
                diff -= hours * (1000 * 60 * 60)

                var minutes = (diff / (1000 * 60))

                if (days != 0L) {
                    if (days == 7L) {
                        temp = "1 week ago"
                    } else if (days > 7) {
                        val dd: DateFormat = SimpleDateFormat("ddMMMyy")
                        dd.timeZone = TimeZone.getDefault()
                        temp = dd.format(d1)
                    } else if (days == 1L) {
                        temp = "$days day ago"
                    }
                } else {
                    if (hours != 0L) {
                        temp = "$hours hrs ago"
                    } else if (minutes != 0L) {
                        temp = "$minutes min ago"
                    } else {
                        temp = "Just now"
                    }
                }
                println(d1)
            } catch (e: ParseException) {
            }
        }



        rerurnTime@ return temp!!
    }


    /**
     * Member extension, usable only inside this adapter. It parses with the default UTC zone and
     * throws ParseException when the text does not match the pattern.
     */
    fun String.toDate(
        dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date {
        val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        return parser.parse(this)
    }


    /**
     * Member extension that formats the date in the device zone by default, using the default
     * locale.
     */
    fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(this)
    }


    /**
     * No zone is set on either format, so both use the device zone and the literal Z is not
     * treated as UTC. For example, T13:05:00.000Z comes back as 01:05 PM whatever the device's
     * offset, and the markers are not uppercased here.
     */
    fun getFormattedTime(createdAt: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("hh:mm aa")

        return outputFormat.format(inputFormat.parse(createdAt))
    }







}
