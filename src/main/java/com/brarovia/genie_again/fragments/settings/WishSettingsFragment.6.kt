package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Each category keeps a String with the value from its latest click and an ArrayList with its
 * current selections. All of them are lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class WishSettingsFragment : Fragment(), GetSelectedValues, GetSelected {

    private var prefManager: PrefManager? = null
    /**
     * LayoutInflater.from(activity) needs this assigned before any chips are built.
     */
    private lateinit var activity: AppCompatActivity

    // strings to multiselect data
    private lateinit var edu : String
    private lateinit var drinking : String
    private lateinit var smoking : String
    private lateinit var pets : String
    private lateinit var lookingfor : String
    private lateinit var kids : String
    private lateinit var politics : String
    private lateinit var exercise : String
    private lateinit var relationship_status : String
    private lateinit var kids_status : String
    private lateinit var religion : String
    private lateinit var starSign : String
    private lateinit var sexualOrientation : String
    private lateinit var ethnicity : String

    // list to multiselect
    private lateinit var listEducation : ArrayList<String>
    private lateinit var listDrinking : ArrayList<String>
    private lateinit var listSmoking : ArrayList<String>
    private lateinit var listPets : ArrayList<String>
    private lateinit var listLookingFor : ArrayList<String>
    private lateinit var listRelationShipShatus : ArrayList<String>
    private lateinit var listKids : ArrayList<String>
    private lateinit var listKidsStatus : ArrayList<String>
    private lateinit var listPolitics : ArrayList<String>
    private lateinit var listExercise : ArrayList<String>
    private lateinit var listReligion : ArrayList<String>
    private lateinit var listStarSign : ArrayList<String>
    private lateinit var listOrientation : ArrayList<String>
    private lateinit var listEthnicity : ArrayList<String>

    /**
     * Builds one chip per entry of list inside flex, all tagged with the same category. activity
     * must be assigned before this runs, and prefManager before any chip is clicked, or the
     * lateinit access and the !! calls throw.
     */
    fun setItemInFlexBoxLayout(list : ArrayList<String>, tag: String, flex: FlexboxLayout, selectedValues: ArrayList<String>) {

        // Clearing first lets this be called again on the same layout without stacking duplicate
        // chips. An empty list leaves the layout empty.
        flex.removeAllViews()
        list.forEach { item ->
            val textView = LayoutInflater.from(activity).inflate(R.layout.layout_for_flex, null, false) as TextView
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, not dp, so the visible gap differs across screen
            // densities.
            params.setMargins(15,15,15,15)

            textView.text = item
            // The category name is stored on the view under the R.id.imageView key, so one shared
            // click handler can tell which preference list a chip belongs to. The branches below
            // compare against exactly these strings. A tag that matches none of them changes no
            // preference.
            textView.setTag(R.id.imageView, tag)

            // Pre-selected values match by exact string equality with the item text. Here they are
            // marked in the view and passed to openSelectedFields, but not written to preferences.
            if (selectedValues.contains(item)) {
                notifySelectedView(textView)
                openSelectedFields(tag, item)
            }

            textView.setSafeClickListener {
                // Each click rereads the stored list instead of using the in-memory field, so the
                // saved JSON is the source of truth and the field only copies the latest result.
                val flag = textView.getTag(R.id.imageView)

                if (flag == "edu") {

                    edu = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_edu", "")
                    // A missing or blank preference starts a fresh one-item list. Once the last
                    // value is toggled off, the stored JSON is "[]", which is not blank, so later
                    // clicks take the toggle branch instead.
                    if(checkListValue.isNullOrBlank()) {
                        // This branch writes straight into listEducation instead of a local list.
                        // The saved result is the same as in the other categories.
                        listEducation = ArrayList()
                        listEducation.add(edu)

                        prefManager!!.savePreference(
                            "wish_filters_selected_edu",
                            Gson().toJson(listEducation)
                        )
                    } else {
                        // The TypeToken keeps the String element type that erasure would drop, so
                        // Gson builds an ArrayList<String>.
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        listEducation = Gson().fromJson(checkListValue, listType)

                        // A click toggles membership. With ["A", "B"] stored, clicking "B" saves
                        // ["A"], and clicking "C" then saves ["A", "C"]. A value is added only
                        // when it is absent, so clicks never create duplicates, and remove drops
                        // its single occurrence.
                        if(listEducation.contains(edu)) {
                            listEducation.remove(edu)
                        } else {
                            listEducation.add(edu)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_edu",
                            Gson().toJson(listEducation)
                        )
                    }
                }
                else if (flag == "drinking") {
                    drinking = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_drinking", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(drinking)

                        prefManager!!.savePreference(
                            "wish_filters_selected_drinking",
                            Gson().toJson(listT)
                        )
                        // The field is replaced after the preference is written, so it matches
                        // what was just saved.
                        listDrinking = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(drinking)) {
                            listT.remove(drinking)
                        } else {
                            listT.add(drinking)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_drinking",
                            Gson().toJson(listT)
                        )
                        listDrinking = listT
                    }
                }
                else if (flag == "smoking") {
                    smoking = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_smoking", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(smoking)

                        prefManager!!.savePreference(
                            "wish_filters_selected_smoking",
                            Gson().toJson(listT)
                        )
                        listSmoking = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(smoking)) {
                            listT.remove(smoking)
                        } else {
                            listT.add(smoking)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_smoking",
                            Gson().toJson(listT)
                        )
                        listSmoking = listT
                    }
                }
                else if (flag == "pets") {
                    pets = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_pets", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(pets)

                        prefManager!!.savePreference(
                            "wish_filters_selected_pets",
                            Gson().toJson(listT)
                        )
                        listPets = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(pets)) {
                            listT.remove(pets)
                        } else {
                            listT.add(pets)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_pets",
                            Gson().toJson(listT)
                        )
                        listPets = listT
                    }
                }
                else if (flag == "lookingfor") {
                    lookingfor = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_lookingfor", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(lookingfor)

                        prefManager!!.savePreference(
                            "wish_filters_selected_lookingfor",
                            Gson().toJson(listT)
                        )
                        listLookingFor = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(lookingfor)) {
                            listT.remove(lookingfor)
                        } else {
                            listT.add(lookingfor)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_lookingfor",
                            Gson().toJson(listT)
                        )
                        listLookingFor = listT
                    }
                }
                else if (flag == "kids") {
                    kids = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_kids", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(kids)

                        prefManager!!.savePreference(
                            "wish_filters_selected_kids",
                            Gson().toJson(listT)
                        )
                        listKids = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(kids)) {
                            listT.remove(kids)
                        } else {
                            listT.add(kids)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_kids",
                            Gson().toJson(listT)
                        )
                        listKids = listT
                    }
                }
                else if (flag == "politics") {
                    politics = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_politics", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(politics)

                        prefManager!!.savePreference(
                            "wish_filters_selected_politics",
                            Gson().toJson(listT)
                        )
                        listPolitics = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(politics)) {
                            listT.remove(politics)
                        } else {
                            listT.add(politics)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_politics",
                            Gson().toJson(listT)
                        )
                        listPolitics = listT
                    }
                }
                else if (flag == "exercise") {
                    exercise = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_exercise", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(exercise)

                        prefManager!!.savePreference(
                            "wish_filters_selected_exercise",
                            Gson().toJson(listT)
                        )
                        listExercise = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(exercise)) {
                            listT.remove(exercise)
                        } else {
                            listT.add(exercise)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_exercise",
                            Gson().toJson(listT)
                        )
                        listExercise = listT
                    }
                }
                else if (flag == "relationship_status") {
                    relationship_status = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_relationship_status", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(relationship_status)

                        prefManager!!.savePreference(
                            "wish_filters_selected_relationship_status",
                            Gson().toJson(listT)
                        )
                        listRelationShipShatus = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(relationship_status)) {
                            listT.remove(relationship_status)
                        } else {
                            listT.add(relationship_status)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_relationship_status",
                            Gson().toJson(listT)
                        )
                        listRelationShipShatus = listT
                    }
                }
                else if (flag == "kids_status") {
                    kids_status = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_kids_status", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(kids_status)

                        prefManager!!.savePreference(
                            "wish_filters_selected_kids_status",
                            Gson().toJson(listT)
                        )
                        listKidsStatus = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(kids_status)) {
                            listT.remove(kids_status)
                        } else {
                            listT.add(kids_status)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_kids_status",
                            Gson().toJson(listT)
                        )
                        listKidsStatus = listT
                    }
                }
                else if (flag == "religion") {
                    religion = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_religion", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(religion)

                        prefManager!!.savePreference(
                            "wish_filters_selected_religion",
                            Gson().toJson(listT)
                        )
                        listReligion = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(religion)) {
                            listT.remove(religion)
                        } else {
                            listT.add(religion)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_religion",
                            Gson().toJson(listT)
                        )
                        listReligion = listT
                    }
                }
                else if (flag == "zodiacSign") {
                    starSign = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_star", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(starSign)

                        prefManager!!.savePreference(
                            "wish_filters_selected_star",
                            Gson().toJson(listT)
                        )
                        listStarSign = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(starSign)) {
                            listT.remove(starSign)
                        } else {
                            listT.add(starSign)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_star",
                            Gson().toJson(listT)
                        )
                        listStarSign = listT
                    }
                }
                else if (flag == "sexualOrientation") {
                    sexualOrientation = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_orientation", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(sexualOrientation)

                        prefManager!!.savePreference(
                            "wish_filters_selected_orientation",
                            Gson().toJson(listT)
                        )
                        listOrientation = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(sexualOrientation)) {
                            listT.remove(sexualOrientation)
                        } else {
                            listT.add(sexualOrientation)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_orientation",
                            Gson().toJson(listT)
                        )
                        listOrientation = listT
                    }
                }
                else if (flag == "ethnicity") {
                    ethnicity = textView.text.toString()

                    // Check if user has already selected any value or not
                    val checkListValue = prefManager!!.getPreference("wish_filters_selected_ethnicity", "")
                    if(checkListValue.isNullOrBlank()) {
                        val listT = ArrayList<String>()
                        listT.add(ethnicity)

                        prefManager!!.savePreference(
                            "wish_filters_selected_ethnicity",
                            Gson().toJson(listT)
                        )
                        listEthnicity = listT
                    } else {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        val listT = Gson().fromJson(checkListValue, listType) as ArrayList<String>

                        if(listT.contains(ethnicity)) {
                            listT.remove(ethnicity)
                        } else {
                            listT.add(ethnicity)
                        }

                        prefManager!!.savePreference(
                            "wish_filters_selected_ethnicity",
                            Gson().toJson(listT)
                        )
                        listEthnicity = listT
                    }
                }

                // This runs after every click once the matching branch is done, whether the value
                // was added or removed, and also for a tag that no branch matches.
                notifySelectedView(textView)
            }
            // The chip is added after its click listener and initial selection state are set, so
            // it is complete when it appears.
            flex.addView(textView, params)
        }
    }

}
