/*
 * Shows a bottom sheet whose two buttons both close it and, when ChatActivity.frag is null,
 * replace the host activity's id_frame_auth container with a new RequestAndMatchTabFragment. The
 * binding is created in onCreateView, and the click handlers in onViewCreated read it with !!, so
 * they depend on that call order.
 */
package com.brarovia.genie_again.fragments.weMet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentThanksBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ThanksFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentThanksBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog that has not been built yet, which is why it is called
        // here in onCreate rather than after the view exists.
        setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentThanksBinding.inflate(inflater, container, false)
        val view = _binding!!.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.tvNextHaveYouMet.setSafeClickListener {
            // The sheet is dismissed first even if the activity has already saved its state, where
            // plain dismiss would throw.
            dismissAllowingStateLoss()
            // The request and match tabs are shown only when ChatActivity.frag is null; otherwise
            // the tap just closes the sheet.
            if (ChatActivity.frag==null){
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                    .commit()
            }
        }
        _binding!!.imgClose.setSafeClickListener {
            // The close icon repeats the next button's behaviour, so a change to one handler
            // should be mirrored in the other.
            dismissAllowingStateLoss()
            if (ChatActivity.frag==null){
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                    .commit()
            }
        }
    }

}
