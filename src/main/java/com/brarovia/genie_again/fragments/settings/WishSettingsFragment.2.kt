package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.SelectedCountry
import java.util.ArrayList

class WishSettingsFragment : Fragment(),GetSelectedValues, GetSelected {


        //definig binding
        private var _binding : FragmentWishSettingsBinding?=null
        /**
         * These lists are lateinit, so reading any of them before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var listEducation : ArrayList<String>
        lateinit var listDrinking : ArrayList<String>
        lateinit var listSmoking : ArrayList<String>
        lateinit var listPets : ArrayList<String>
        lateinit var listLookingFor : ArrayList<String>
        lateinit var listRelationShipShatus : ArrayList<String>
        lateinit var listKids : ArrayList<String>
        lateinit var listKidsStatus : ArrayList<String>
        lateinit var listPolitics : ArrayList<String>
        lateinit var listExercise : ArrayList<String>
        lateinit var listHeight : ArrayList<String>
        lateinit var listReligion : ArrayList<String>
        lateinit var listStarSign : ArrayList<String>
        lateinit var listOrientation : ArrayList<String>
        lateinit var listEthnicity : ArrayList<String>
        lateinit var listCountry : ArrayList<SelectedCountry>

        /**
         * The previous lists start empty instead of lateinit, so they can be read at any time and
         * hold no selections until filled.
         */
        var previousListEducation : ArrayList<String> = arrayListOf()
        var previousListDrinking : ArrayList<String> = arrayListOf()
        var previousListSmoking : ArrayList<String> = arrayListOf()
        var previousListPets : ArrayList<String> = arrayListOf()
        var previousListLookingFor : ArrayList<String> = arrayListOf()
        var previousListRelationShipShatus : ArrayList<String> = arrayListOf()
        var previousListKids : ArrayList<String> = arrayListOf()
        var previousListKidsStatus : ArrayList<String> = arrayListOf()
        var previousListPolitics : ArrayList<String> = arrayListOf()
        var previousListExercise : ArrayList<String> = arrayListOf()
        var previousListHeight : ArrayList<String> = arrayListOf()
        var previousListReligion : ArrayList<String> = arrayListOf()
        var previouslistStarSign : ArrayList<String> = arrayListOf()
        var previousListOrientation : ArrayList<String> = arrayListOf()
        var previousListEthnicity : ArrayList<String> = arrayListOf()
        var previousListCountry : ArrayList<SelectedCountry> = arrayListOf()

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // container supplies layout params for the root; attachToRoot is false because the
        // fragment manager adds the returned view itself, and attaching here would add it twice.
        _binding = FragmentWishSettingsBinding.inflate(inflater,container,false)
        // The binding was assigned on the line above, so this non-null assertion cannot fail here.
        return _binding!!.root
    }
}
