/*
 * A full-screen dialog that cannot be cancelled loads pairs of opinion cards, shows the two
 * options of each pair in two linked card stacks, and then posts the user's answers.
 * fetchOpinionsData fills listOpinions and splits each pair into the upper and lower lists, and
 * those lists back the two adapters. Swipe callbacks and the skip button read these lists at
 * currentCardPosition and add OpinionModel entries to listSwipedOpinions. A right swipe on either
 * stack sets manualSwipe to false and then pushes the other stack left, so the other listener
 * accepts that swipe instead of rewinding it. Answers are sent once the last pair is handled, or
 * when the dialog is removed before anything was sent.
 */
package com.brarovia.genie_again.fragments.opinions

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentOpinionsBinding
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.ViewProfileActivity
import com.brarovia.genie_again.adapter.OpinionsAdapter
import com.brarovia.genie_again.fragments.dialogs.DialogFragmentAllowPermissions
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.OpinionCard
import com.brarovia.genie_again.models.OpinionCardChild
import com.brarovia.genie_again.models.OpinionModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import org.json.JSONArray
import org.json.JSONObject

class FragmentOpinions : DialogFragment {

    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentOpinionsBinding? = null

    private val binding get() = _binding!!

    /**
     * Zero-based index of the pair on screen, used for listOpinions and for both card lists; a
     * right swipe on either stack or a skip moves it forward by one.
     */
    var currentCardPosition = 0

    lateinit var prefManager: PrefManager

    var upperCardAdapter: OpinionsAdapter? = null
    var lowerCardAdapter: OpinionsAdapter? = null

    val listOpinionsUpperCard = ArrayList<OpinionCardChild>()
    val listOpinionsLowerCard = ArrayList<OpinionCardChild>()

    /**
     * One-based number of the pair on screen, shown in the counter; while it is below the pair
     * count another pair remains, otherwise the answers are sent.
     */
    var viewCount = 1

    /**
     * When false, the next left swipe came from swipeCard mirroring a right swipe on the other
     * stack, so it is accepted and the flag resets to true. When true, a left swipe came from the
     * user and is rewound.
     */
    var manualSwipe = true

    /**
     * One-based index of the next progress tick image to mark; it continues after the count saved
     * under "my_opinions_filled".
     */
    var currentTickPosition = 1

    /**
     * Answers in the order they were given; Gson serialises them into the "opinions" array of the
     * send request.
     */
    var listSwipedOpinions = ArrayList<OpinionModel>()

    /**
     * Set at the start of sendOpinionsData so that onStop does not post the answers a second time.
     */
    private var opinionsSent = false

    /**
     * Replaced as a whole by the fetch response; entry i supplies the opinionID and header for
     * pair i.
     */
    var listOpinions = ArrayList<OpinionCard>()

    /**
     * Called with onRemoved just before the delayed dismiss that follows a successful send.
     */
    var mInterface: FragmentDismissListener? = null

    constructor() : super()

    /**
     * When Android re-creates the fragment it uses the no-argument constructor, so mInterface is
     * null in that case.
     */
    constructor(mInterface: FragmentDismissListener) : this() {
        this.mInterface = mInterface
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it, because the DialogFragment places the
        // returned root itself.
        _binding = FragmentOpinionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // A transparent window background lets the layout's own shape show, and setLayout
        // stretches the window to the full display size in pixels.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val displayMetrics = requireActivity().resources.displayMetrics
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        dialog?.window?.run {
            setLayout(width, height)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and taps outside the dialog do nothing, so the dialog only closes through
        // the send path.
        isCancelable = false

        prefManager = PrefManager(context)

        // The value is stored as a string; toInt throws if it is not numeric. For example, "3"
        // ticks img1 to img3 and sets currentTickPosition to 4.
        val currentProgressValue = prefManager.getPreference("my_opinions_filled", "0")

        // Restore ticks for opinions already filled in
        if (currentProgressValue.toInt() > 0) {
            for (i in 1..currentProgressValue.toInt()) {
                updateProgressInStepLayout(findImageView(i), R.drawable.ic_tick_step_completed)
            }
            currentTickPosition = currentProgressValue.toInt() + 1
        }

        val upperCardLayoutManager = CardStackLayoutManager(activity, object : CardStackListener {
            @SuppressLint("SetTextI18n")
            override fun onCardDragging(d: Direction?, ratio: Float) {
            }

            @SuppressLint("SetTextI18n")
            override fun onCardSwiped(d: Direction?) {
                // viewCount starts at 1, so this guard ignores swipes until the data has loaded
                // and the list is no longer empty.
                if (listOpinionsUpperCard.size >= viewCount) {
                    // The !! throws if the library reports a null direction.
                    if (d!! == Direction.Right) {
                        //You Liked
                        listSwipedOpinions.add(OpinionModel(
                            listOpinions[currentCardPosition].opinionID,
                            listOpinionsUpperCard[currentCardPosition].name,
                            false))
                        // The flag is cleared before the mirrored swipe so that the other stack's
                        // left-swipe branch treats it as programmatic.
                        manualSwipe = false
                        // Move the other stack along without treating it as a manual swipe
                        swipeCard(binding.lowerCardStackView, Direction.Left)
                        updateProgressInStepLayout(findImageView(currentTickPosition), R.drawable.ic_tick_step_completed)
                        currentCardPosition += 1
                        currentTickPosition += 1

                        // For example, with 5 pairs the first four right swipes move viewCount to
                        // 5. The swipe on pair 5 fails this check and sends the answers.
                        if (listOpinionsUpperCard.size > viewCount) {
                            viewCount += 1
                            // Formats the counter as zero-padded current/total, for example
                            // "03/05".
                            binding.tvViewCount.text = String.format("%02d", viewCount) + "/" + String.format("%02d", listOpinionsUpperCard.size)

                            if (listOpinions[currentCardPosition].header.isNullOrBlank()) {
                                binding.tvOpinionsHeader.visibility = View.INVISIBLE
                            } else {
                                binding.tvOpinionsHeader.text = listOpinions[currentCardPosition].header
                                binding.tvOpinionsHeader.visibility = View.VISIBLE
                            }


                        } else {
                            CustomToast(context,"Thanks for your opinions", Toast.LENGTH_LONG).show()
                            sendOpinionsData()
                        }
                    }
                    // A left swipe is either the user rejecting a card, which is rewound with a
                    // hint, or the mirror of a right swipe on the other stack.
                    if (d == Direction.Left) {

                        if (manualSwipe) {
                            rewindCard(binding.upperCardStackView)
                            //You haven't liked/skipped
                            showToast()
                        } else {
                            manualSwipe = true
                        }

                    }
                }
            }

            override fun onCardRewound() {

            }

            override fun onCardCanceled() {

            }

            override fun onCardAppeared(view: View?, position: Int) {
            }

            override fun onCardDisappeared(view: View?, position: Int) {
            }
        })

        // Works the same way as the upper listener with the stacks swapped; it records the name
        // from the lower card of the pair.
        val lowerCardLayoutManager = CardStackLayoutManager(activity, object : CardStackListener {
            @SuppressLint("SetTextI18n")
            override fun onCardDragging(d: Direction?, ratio: Float) {
            }

            @SuppressLint("SetTextI18n")
            override fun onCardSwiped(d: Direction?) {
                if (listOpinionsUpperCard.size >= viewCount) {

                    if (d!! == Direction.Right) {
                        //You Liked
                        listSwipedOpinions.add(OpinionModel(
                            listOpinions[currentCardPosition].opinionID,
                            listOpinionsLowerCard[currentCardPosition].name,
                            false))
                        manualSwipe = false
                        // Move the other stack along without treating it as a manual swipe
                        swipeCard(binding.upperCardStackView, Direction.Left)
                        updateProgressInStepLayout(findImageView(currentTickPosition), R.drawable.ic_tick_step_completed)
                        currentCardPosition += 1
                        currentTickPosition += 1

                        if (listOpinionsUpperCard.size > viewCount) {
                            viewCount += 1
                            binding.tvViewCount.text = String.format("%02d", viewCount) + "/" + String.format("%02d", listOpinionsUpperCard.size)

                            if (listOpinions[currentCardPosition].header.isNullOrBlank()) {
                                binding.tvOpinionsHeader.visibility = View.INVISIBLE
                            } else {
                                binding.tvOpinionsHeader.text = listOpinions[currentCardPosition].header
                                binding.tvOpinionsHeader.visibility = View.VISIBLE
                            }


                        } else {
                            CustomToast(context,"Thanks for your opinions", Toast.LENGTH_LONG).show()
                            sendOpinionsData()
                        }
                    }
                    if (d == Direction.Left) {

                        if (manualSwipe) {
                            rewindCard(binding.lowerCardStackView)
                            //You haven't liked/skipped
                            showToast()
                        } else {
                            manualSwipe = true
                        }

                    }
                }
            }

            override fun onCardRewound() {

            }

            override fun onCardCanceled() {

            }

            override fun onCardAppeared(view: View?, position: Int) {

            }

            override fun onCardDisappeared(view: View?, position: Int) {

            }
        })

        // Each stack gets its own layout manager, so each has its own topPosition that swipeCard
        // and rewindCard move.
        binding.upperCardStackView.layoutManager = upperCardLayoutManager
        binding.lowerCardStackView.layoutManager = lowerCardLayoutManager

        upperCardAdapter = OpinionsAdapter(listOpinionsUpperCard, requireActivity())
        lowerCardAdapter = OpinionsAdapter(listOpinionsLowerCard, requireActivity())

        binding.upperCardStackView.adapter = upperCardAdapter
        binding.lowerCardStackView.adapter = lowerCardAdapter


        // A skip records the pair's opinionID with an empty name and the skip flag set to true.
        // The two stacks leave through Top and Bottom, which neither swipe listener handles, so no
        // rewind or second entry happens.
        binding.tvSkip.setSafeClickListener {

            if (listOpinions.size > currentCardPosition) {

                listSwipedOpinions.add(OpinionModel(
                    listOpinions[currentCardPosition].opinionID,
                    "", true))

                swipeCard(binding.upperCardStackView, Direction.Top)
                swipeCard(binding.lowerCardStackView, Direction.Bottom)

                currentCardPosition += 1

            }

            // This check runs even if the block above did nothing. Before the data loads, 0 > 1
            // fails and an empty list is sent. After a failed send, tapping skip again reaches the
            // else branch and resends.
            if (listOpinionsUpperCard.size > viewCount) {
                viewCount += 1

                binding.tvViewCount.text = String.format("%02d", viewCount) + "/" + String.format("%02d", listOpinionsUpperCard.size)

                // currentCardPosition was already moved forward above, so this header belongs to
                // the next pair.
                if (listOpinions[currentCardPosition].header.isNullOrBlank()) {
                    binding.tvOpinionsHeader.visibility = View.INVISIBLE
                } else {
                    binding.tvOpinionsHeader.text = listOpinions[currentCardPosition].header
                    binding.tvOpinionsHeader.visibility = View.VISIBLE
                }

            } else {
                CustomToast(context,"Thanks for your opinions", Toast.LENGTH_LONG).show()
                sendOpinionsData()
            }
        }

        // The fetch starts only after the adapters are attached, so that notifyDataSetChanged
        // reaches both stacks.
        fetchOpinionsData()
    }

    /**
     * Posts whatever has been collected when the dialog is removed before anything was sent,
     * whether or not all pairs were answered.
     */
    override fun onStop() {
        super.onStop()
        // isRemoving separates a dismissal from the app simply going to the background, so the
        // answers are not posted when the app is backgrounded.
        if (isRemoving && !opinionsSent) {
            sendOpinionsData()
        }
    }

    /**
     * Brings back the card that was just swiped by scrolling to one position below topPosition,
     * using a rewind animation from the left, so a rejected left swipe puts the card back.
     */
    fun rewindCard(cardStackView: CardStackView) {
        val settings = RewindAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        val manager = cardStackView.layoutManager as CardStackLayoutManager
        manager.setRewindAnimationSetting(settings)

        requireActivity().runOnUiThread {
            (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition - 1)
        }
    }


    /**
     * Maps steps 1 to 5 to the five tick images; any other value falls back to img1, so step 6
     * would mark img1 again.
     */
    fun findImageView(viewCount: Int): ImageView {
        return when (viewCount) {
            1 -> binding.img1
            2 -> binding.img2
            3 -> binding.img3
            4 -> binding.img4
            5 -> binding.img5
            else -> binding.img1
        }
    }


    /**
     * Changes only the displayed drawable; the saved progress count is not updated here.
     */
    fun updateProgressInStepLayout(image: ImageView, icon: Int) {
        image.setImageDrawable(requireContext().getDrawable(icon))
    }

    /**
     * Shows a progress dialog and calls the server with empty params and a bearer token read from
     * the "x-auth" preference. The handler fills the two card lists and the header for the first
     * pair.
     */
    fun fetchOpinionsData() {

        ProgressDialogUtils.showDialog(activity)
        val params = JSONObject()

        val mServer = Server("https://api.app.example/v1//opinion/getLatest", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                // A TypeToken keeps the generic list type so that Gson can build OpinionCard
                // elements.
                val type = object : TypeToken<ArrayList<OpinionCard>>() {}.type
                listOpinions = Gson().fromJson(jsonObject.getString("cards"), type)

                // card1 goes to the upper list and card2 to the lower list, so index i in each
                // list belongs to pair i.
                for (card in listOpinions) {
                    listOpinionsUpperCard.add(card.card1)
                    listOpinionsLowerCard.add(card.card2)
                }
                // Before the first swipe viewCount is 1, so three loaded pairs show "01/03".
                binding.tvViewCount.text = String.format("%02d", viewCount) + "/" + String.format("%02d", listOpinionsUpperCard.size)

                upperCardAdapter?.notifyDataSetChanged()
                lowerCardAdapter?.notifyDataSetChanged()

                // Guarded so that an empty cards array hides the header instead of indexing past
                // the end.
                val header = if (listOpinions.size > 0) listOpinions[currentCardPosition].header else null

                if (header.isNullOrBlank()) {
                    binding.tvOpinionsHeader.visibility = View.INVISIBLE
                } else {
                    binding.tvOpinionsHeader.text = listOpinions[currentCardPosition].header
                    binding.tvOpinionsHeader.visibility = View.VISIBLE
                }

                // The progress dialog is closed only after a fixed 4000 ms, not as soon as the
                // data is bound.
                Handler(Looper.getMainLooper()).postDelayed({
                    ProgressDialogUtils.dismissDialog(activity)
                }, 4000)
            }

            // Responses that arrive as a JSON array are ignored.
            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {
                // The card lists stay empty, so the swipe guards do nothing until a later load.
                ProgressDialogUtils.dismissDialog(activity)
                CustomToast(context, "Could not load opinions. Please try again later.", Toast.LENGTH_LONG).show()
            }
        }, context)
        mServer.callAPI("Bearer ${prefManager.getPreference<String>("x-auth")}", params)
    }


    fun showToast() {
        CustomToast(context,"You can only right swipe to display your preference or skip.", Toast.LENGTH_LONG).show()
    }


    /**
     * Builds a body from the stored USER_ID and the collected answers, posts it with the bearer
     * token, and then hands control back to the host activity.
     */
    fun sendOpinionsData() {

        // The flag is set before the request, so a failed send leaves it true and onStop will not
        // retry; only the skip button resends.
        opinionsSent = true
        ProgressDialogUtils.showDialog(activity)

        val params = JSONObject()
        params.put("userID", prefManager.getPreference("USER_ID", ""))
        // Gson output is parsed again into a JSONArray so that it is nested as an array, not as a
        // quoted string.
        params.put("opinions", JSONArray(Gson().toJson(listSwipedOpinions)))

        val mServer = Server("https://api.app.example/v1//opinion/swipe", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(activity)

                // If the fragment is no longer attached, it returns before any dismiss. Each of
                // the three known host activities refreshes its status with the same two flags.
                when (val mActivity = activity) {
                    null -> {
                        return
                    }
                    is MainActivity -> {
                        mActivity.callNewStatus(true, false)
                    }
                    is ViewProfileActivity -> {
                        mActivity.callNewStatus(true, false)
                    }
                    is ChatActivity -> {
                        mActivity.callNewStatus(updateUserStatus = true, setOpinionsBubbleVisibilitygone = false)
                    }
                }

                // The !! throws if the fragment was created without an arguments bundle.
                val args = arguments!!
                // When show_all_done is true, the permissions dialog opens and this dialog closes
                // at once, without calling mInterface.onRemoved.
                if (args.containsKey("show_all_done")) {
                    if (args.getBoolean("show_all_done")) {

                        DialogFragmentAllowPermissions().apply {
                            isCancelable = false
                            if (this@FragmentOpinions.activity != null) {
                                this.show(this@FragmentOpinions.requireActivity().supportFragmentManager, "")
                            }
                        }
                        dismissAllowingStateLoss()
                        return
                    }
                }

                // Otherwise a progress dialog shows for 2000 ms, then the listener is notified and
                // the dialog closes.
                ProgressDialogUtils.showDialog(activity)

                Handler(Looper.getMainLooper()).postDelayed({
                    mInterface?.onRemoved()
                    dismissAllowingStateLoss()
                    ProgressDialogUtils.dismissDialog(activity)
                }, 2000)
            }

            override fun onResponse(jsonArray: JSONArray) {
            }

            // Only the progress dialog is closed, so the user stays on the last card and can
            // resend with skip.
            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
                CustomToast(context, "Could not send your opinions. Please tap skip to try again.", Toast.LENGTH_LONG).show()
            }
        }, context)
        mServer.callAPI("Bearer ${prefManager.getPreference<String>("x-auth")}", params)
    }

    /**
     * Sets the swipe animation for the given direction, then after 50 ms asks the layout manager
     * to scroll one position past its top card, which it animates as that swipe.
     */
    private fun swipeCard(cardStackView: CardStackView, direction: Direction) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(direction)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        Handler(Looper.getMainLooper()).postDelayed({
            // topPosition is read when the delayed runnable runs, not when swipeCard is called.
            val position = (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
            activity?.runOnUiThread {
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(position)

            }
        }, 50)
    }

}
