package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.fragments.signup.GetSelected
import java.util.ArrayList

// Settings screen for the wish filters. Opening a selected filter field records
// the chosen item in the matching previous list, shows the field, highlights its
// row, and ticks its switch while counting the filters in use.
class WishSettingsFragment : Fragment(), GetSelectedValues, GetSelected {

    // view binding
    private var _binding: FragmentWishSettingsBinding? = null
    /**
     * Throws if read while _binding is null, so every branch below must run after the binding is
     * set and before it is cleared.
     */
    private val binding get() = _binding!!

    // array list for holding previous checked items
    private lateinit var previousListEducation: ArrayList<String>
    /**
     * Unlike the other lists this one has no initial value, so the "edu" branch throws
     * UninitializedPropertyAccessException unless it is assigned before that tag arrives.
     */
    private var previousListDrinking: ArrayList<String> = arrayListOf()
    /**
     * These lists start empty, so their branches work on the first call without any setup.
     */
    private var previousListSmoking: ArrayList<String> = arrayListOf()
    private var previousListPets: ArrayList<String> = arrayListOf()
    private var previousListLookingFor: ArrayList<String> = arrayListOf()
    private var previousListRelationShipShatus: ArrayList<String> = arrayListOf()
    private var previousListKids: ArrayList<String> = arrayListOf()
    private var previousListKidsStatus: ArrayList<String> = arrayListOf()
    private var previousListPolitics: ArrayList<String> = arrayListOf()
    private var previousListExercise: ArrayList<String> = arrayListOf()
    private var previousListReligion: ArrayList<String> = arrayListOf()
    private var previouslistStarSign: ArrayList<String> = arrayListOf()
    private var previousListOrientation: ArrayList<String> = arrayListOf()
    private var previousListEthnicity: ArrayList<String> = arrayListOf()

    // boolean to decide whether we should change the counter or not
    private var increaseCount: Boolean = false

    // variable for holding the counter
    private var usedFiltersCount = 0

    /**
     * A tag not listed below matches no branch and changes nothing. Calling again with the same
     * tag and item leaves the list, switch and counter unchanged, so repeated calls never inflate
     * the count. The view tag on each switch, not isChecked, marks a filter as already activated.
     * A switch activated while increaseCount was false keeps that tag, so this method never counts
     * it afterwards.
     */
    fun openSelectedFields(tag: String, item: String) {
        when (tag) {

            /**
             * Education section
             */
            "edu" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListEducation.contains(item))
                    // Skipping items already present keeps each value at most once in the list,
                    // even when the same option is opened several times.
                    previousListEducation.add(item)

                binding.apply {
                    flexEdu.isVisible = true
                    // resources requires the fragment to be attached to a context; reading it
                    // while detached throws IllegalStateException.
                    rlEducationLevel.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchEdu.getTag(R.id.switch_edu) == null) {
                        // The marker is set before the counter changes, so a later call for the
                        // same filter finds it non-null and skips the increment.
                        switchEdu.setTag(R.id.switch_edu, 1)
                        switchEdu.isChecked = true
                        // When increaseCount is false the switch is still marked and ticked, so
                        // the counter reflects only filters first activated while counting was on.
                        if (increaseCount) {
                            // With increaseCount true and the counter at 2, opening "edu" and then
                            // "kids" for the first time shows ", Used : 4". Opening "edu" again
                            // leaves it at 4.
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Kids section
             */
            "kids" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListKids.contains(item))
                    previousListKids.add(item)

                binding.apply {
                    flexKids.isVisible = true
                    rlKids.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchKids.getTag(R.id.switch_edu) == null) {
                        // Kids reads and writes its marker under the same key as education. This
                        // is consistent for this switch because getTag and setTag below both use
                        // that key.
                        switchKids.setTag(R.id.switch_edu, 1)
                        switchKids.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Kids Status section
             */
            "kids_status" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListKidsStatus.contains(item))
                    previousListKidsStatus.add(item)

                binding.apply {
                    flexKidsStatus.isVisible = true
                    rlKidsStatus.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchKidsStatus.getTag(R.id.switch_edu) == null) {
                        switchKidsStatus.setTag(R.id.switch_edu, 1)
                        switchKidsStatus.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }
            /**
             * Drinking section
             */
            "drinking" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListDrinking.contains(item))
                    previousListDrinking.add(item)

                binding.apply {
                    flexDrinking.isVisible = true
                    rlDrinking.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchDrinking.getTag(R.id.switch_drinking) == null) {
                        switchDrinking.setTag(R.id.switch_drinking, 1)
                        switchDrinking.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Smoking section
             */
            "smoking" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListSmoking.contains(item))
                    previousListSmoking.add(item)

                binding.apply {
                    flexSmoking.isVisible = true
                    rlSmoking.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchSmoking.getTag(R.id.switch_edu) == null) {
                        switchSmoking.setTag(R.id.switch_edu, 1)
                        switchSmoking.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Pets section
             */
            "pets" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListPets.contains(item))
                    previousListPets.add(item)

                binding.apply {
                    flexPets.isVisible = true
                    rlPets.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchPets.getTag(R.id.switch_edu) == null) {
                        switchPets.setTag(R.id.switch_edu, 1)
                        switchPets.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Relationship status section
             */
            "relationship_status" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListRelationShipShatus.contains(item))
                    // The list name is used exactly as declared above; this branch fills only this
                    // relationship status list.
                    previousListRelationShipShatus.add(item)

                binding.apply {
                    flexRelationshipStatus.isVisible = true
                    rlRelationshipStatus.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchRelationshipStatus.getTag(R.id.switch_edu) == null) {
                        switchRelationshipStatus.setTag(R.id.switch_edu, 1)
                        switchRelationshipStatus.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Looking for section
             */
            "lookingfor" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListLookingFor.contains(item))
                    previousListLookingFor.add(item)

                binding.apply {
                    flexLookingfor.isVisible = true
                    rlLookingFor.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchLookingFor.getTag(R.id.switch_edu) == null) {
                        switchLookingFor.setTag(R.id.switch_edu, 1)
                        switchLookingFor.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Politics section
             */
            "politics" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListPolitics.contains(item))
                    previousListPolitics.add(item)

                binding.apply {
                    flexPolitics.isVisible = true
                    rlPolitics.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchPolitics.getTag(R.id.switch_edu) == null) {
                        switchPolitics.setTag(R.id.switch_edu, 1)
                        switchPolitics.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Exercise section
             */
            "exercise" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListExercise.contains(item))
                    previousListExercise.add(item)

                binding.apply {
                    flexExercise.isVisible = true
                    rlExercise.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchExercise.getTag(R.id.switch_edu) == null) {
                        switchExercise.setTag(R.id.switch_edu, 1)
                        switchExercise.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Religion section
             */
            "religion" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListReligion.contains(item))
                    previousListReligion.add(item)

                binding.apply {
                    // Religion, star sign, ethnicity and sexual orientation reveal an et* view
                    // rather than a flex* container. Code that hides these fields again must
                    // target those views.
                    etReligion.isVisible = true
                    rlReligion.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchReligion.getTag(R.id.switch_edu) == null) {
                        switchReligion.setTag(R.id.switch_edu, 1)
                        switchReligion.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Star sign section
             */
            "zodiacSign" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previouslistStarSign.contains(item))
                    previouslistStarSign.add(item)

                binding.apply {
                    // Star sign fills previouslistStarSign, spelled with a lower-case "l", unlike
                    // the other list names.
                    etStars.isVisible = true
                    rlStarSign.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchStarSign.getTag(R.id.switch_edu) == null) {
                        switchStarSign.setTag(R.id.switch_edu, 1)
                        switchStarSign.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * ethnicity section
             */
            "ethnicity" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListEthnicity.contains(item))
                    previousListEthnicity.add(item)

                binding.apply {
                    etEthnicity.isVisible = true
                    rlEthnicity.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchEthnicity.getTag(R.id.switch_edu) == null) {
                        switchEthnicity.setTag(R.id.switch_edu, 1)
                        switchEthnicity.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }

            /**
             * Sexual orientation section
             */
            "sexualOrientation" -> {
                // check if the item is not exist in the list, we add it. else, we don't because we already have it
                if (!previousListOrientation.contains(item))
                    previousListOrientation.add(item)

                binding.apply {
                    // This is the last branch. Any new filter needs its own list, visibility
                    // change, background change and marker check in the same order, or the counter
                    // and switch state fall out of step.
                    etSexualOrientation.isVisible = true
                    rlSexualOrientation.background = resources.getDrawable(R.drawable.background_btn_send_white)
                    // check if the switch tag is not "on" (if it is not activated)
                    // and take into consideration if we should increase the counter or not
                    if (switchSexualOrientation.getTag(R.id.switch_edu) == null) {
                        switchSexualOrientation.setTag(R.id.switch_edu, 1)
                        switchSexualOrientation.isChecked = true
                        if (increaseCount) {
                            usedFiltersCount++
                            usedFilters.text = ", Used : $usedFiltersCount"
                        }
                    }
                }
            }
        }
    }
}
