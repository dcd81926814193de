/*
 * Shows a vertical list of explainer videos that were saved in preferences as a JSON array.
 * onCreateView inflates the binding and keeps it in _binding. onViewCreated then reads the stored
 * string, parses it with Gson into YoutubeVideoItem objects and hands them to
 * AdapterAppExplainerVideos on a LinearLayoutManager. This only works in that order, because
 * onViewCreated dereferences _binding with !!.
 */
package com.brarovia.genie_again.fragments.videoExplainer

import admin.com.genie_dating_app.databinding.FragmentVideoListBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarovia.genie_again.adapter.AdapterAppExplainerVideos
import com.brarovia.genie_again.models.YoutubeVideoItem
import com.brarovia.genie_again.utils.PrefManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class VideoListFragment : Fragment() {

    private var _binding: FragmentVideoListBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoListBinding.inflate(inflater, container, false)
        val root: View = _binding!!.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefManager = PrefManager.getInstance(requireContext())
        // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
        // YoutubeVideoItem objects rather than untyped maps.
        val token: Type = object : TypeToken<ArrayList<YoutubeVideoItem?>?>() {}.type
        // The preference key comes from the "where" argument, defaulting to the swipe videos list
        val listVideos: String =
            prefManager.getPreference(
                if (arguments != null) requireArguments().getString(
                    "where",
                    ""
                ) else "SWIPE_VIDEOS", ""
            )
        val gson = Gson()
        // Gson returns null when the stored string is empty, as with the "" default for a missing
        // key, so the elvis gives an empty list and the RecyclerView simply shows nothing.
        val arrayList = gson.fromJson<ArrayList<YoutubeVideoItem>>(listVideos, token) ?: ArrayList()
        val videoListAdapter =
            AdapterAppExplainerVideos(
                arrayList,
                requireActivity()
            )
        val layoutManager = LinearLayoutManager(activity)
        _binding!!.recyclerviewVideoExplainer.layoutManager = layoutManager
        _binding!!.recyclerviewVideoExplainer.adapter = videoListAdapter
    }

}
