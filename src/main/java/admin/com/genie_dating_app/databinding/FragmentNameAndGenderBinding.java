/*
 * Binds the name and gender layout to one typed field per view: a ScrollView root holding a text
 * field, a spinner, a date picker, eight images and a set of gender and show-me rows. inflate
 * builds the tree and optionally attaches it. bind then resolves twenty-three children by id in a
 * fixed order and builds the object, throwing on the first one that is absent. topLay is not
 * looked up: it is the root view itself, so getRoot and topLay return the same ScrollView.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNameAndGenderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout datePickerMasterLL;

  @NonNull
  public final Spinner diplayNameAs;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView done;

  @NonNull
  public final DatePicker idAgeDatePicker;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView imgUpDown;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llOthers;

  @NonNull
  public final LinearLayout llShowmeFemale;

  @NonNull
  public final LinearLayout llShowmeInfo;

  @NonNull
  public final LinearLayout llShowmeMale;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView next;

  /**
   * This is not a separate child, because bind sets it to the root itself, so changes to its
   * scroll position or visibility affect the whole screen.
   */
  @NonNull
  public final ScrollView topLay;

  @NonNull
  public final TextView tvStep;

  /**
   * The constructor is private, so instances come only from bind, after every looked-up view has
   * been checked for null.
   */
  private FragmentNameAndGenderBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout datePickerMasterLL, @NonNull Spinner diplayNameAs, @NonNull TextView dob,
      @NonNull TextView done, @NonNull DatePicker idAgeDatePicker, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView imgUpDown,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llOthers, @NonNull LinearLayout llShowmeFemale,
      @NonNull LinearLayout llShowmeInfo, @NonNull LinearLayout llShowmeMale,
      @NonNull ImageView magicvandIcon, @NonNull EditText name, @NonNull TextView next,
      @NonNull ScrollView topLay, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.datePickerMasterLL = datePickerMasterLL;
    this.diplayNameAs = diplayNameAs;
    this.dob = dob;
    this.done = done;
    this.idAgeDatePicker = idAgeDatePicker;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgUpDown = imgUpDown;
    this.llAll = llAll;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llOthers = llOthers;
    this.llShowmeFemale = llShowmeFemale;
    this.llShowmeInfo = llShowmeInfo;
    this.llShowmeMale = llShowmeMale;
    this.magicvandIcon = magicvandIcon;
    this.name = name;
    this.next = next;
    this.topLay = topLay;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameAndGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to be resolved against,
    // so whoever adds the returned view sets its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameAndGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the ScrollView root is returned; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_name_and_gender, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameAndGenderBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // Lookups follow field order, and the first null breaks out with id still set to that view, so
    // with img3 and tv_step both missing, img3 is reported.
    missingId: {
      id = R.id.datePickerMasterLL;
      LinearLayout datePickerMasterLL = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMasterLL == null) {
        break missingId;
      }

      id = R.id.diplay_name_as;
      Spinner diplayNameAs = ViewBindings.findChildViewById(rootView, id);
      if (diplayNameAs == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.id_age_datePicker;
      DatePicker idAgeDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (idAgeDatePicker == null) {
        break missingId;
      }

      // The six numbered images are looked up one by one; any one of them missing stops the bind,
      // even if the others are present.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_up_down;
      ImageView imgUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUpDown == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_others;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      // The show-me rows are separate views from ll_female and ll_male above, and each needs its
      // own id in the layout.
      id = R.id.ll_showme_female;
      LinearLayout llShowmeFemale = ViewBindings.findChildViewById(rootView, id);
      if (llShowmeFemale == null) {
        break missingId;
      }

      id = R.id.ll_showme_info;
      LinearLayout llShowmeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShowmeInfo == null) {
        break missingId;
      }

      id = R.id.ll_showme_male;
      LinearLayout llShowmeMale = ViewBindings.findChildViewById(rootView, id);
      if (llShowmeMale == null) {
        break missingId;
      }

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // topLay is the root cast to ScrollView rather than a child lookup, so it can never be
      // reported missing; a root of another type throws ClassCastException here, before tv_step is
      // checked.
      ScrollView topLay = (ScrollView) rootView;

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Arguments are positional, and eight ImageViews, eight LinearLayouts and four TextViews
      // share types, so an out-of-order argument would still compile but bind the wrong view.
      return new FragmentNameAndGenderBinding((ScrollView) rootView, datePickerMasterLL,
          diplayNameAs, dob, done, idAgeDatePicker, img1, img2, img3, img4, img5, img6, imgUpDown,
          llAll, llFemale, llMale, llOthers, llShowmeFemale, llShowmeInfo, llShowmeMale,
          magicvandIcon, name, next, topLay, tvStep);
    }
    // The name read here always comes from the id of the failed lookup, never from topLay, which
    // has no lookup step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
