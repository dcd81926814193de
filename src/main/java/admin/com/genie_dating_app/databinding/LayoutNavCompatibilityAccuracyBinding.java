/*
 * Binds the layout_nav_compatibility_accuracy layout, which has a RelativeLayout root and seven
 * required child views. These children include a CardView, two ImageViews, two TextViews and a
 * SemiCircleArcProgressBar taken from the app's utils package. The inflate overloads create the
 * tree and route it through bind. bind resolves every child by id, stopping at the first absent
 * one to throw an exception that names it. On success, it passes all seven children to the private
 * constructor.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.utils.SemiCircleArcProgressBar;

public final class LayoutNavCompatibilityAccuracyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView closeWishAccuracy;

  @NonNull
  public final LinearLayout llChemScoreAccuracy;

  @NonNull
  public final ImageView mMeterPointer;

  /**
   * Typed as the custom SemiCircleArcProgressBar class, so the view declared under smc_2 must be
   * that class for the returned reference to be usable as one.
   */
  @NonNull
  public final SemiCircleArcProgressBar smc2;

  @NonNull
  public final TextView txtCompLevel2;

  @NonNull
  public final TextView txtCompLevelPercent;

  /**
   * The constructor is private, so every instance is created by bind after all seven lookups have
   * returned non-null views.
   */
  private LayoutNavCompatibilityAccuracyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView card, @NonNull ImageView closeWishAccuracy,
      @NonNull LinearLayout llChemScoreAccuracy, @NonNull ImageView mMeterPointer,
      @NonNull SemiCircleArcProgressBar smc2, @NonNull TextView txtCompLevel2,
      @NonNull TextView txtCompLevelPercent) {
    this.rootView = rootView;
    this.card = card;
    this.closeWishAccuracy = closeWishAccuracy;
    this.llChemScoreAccuracy = llChemScoreAccuracy;
    this.mMeterPointer = mMeterPointer;
    this.smc2 = smc2;
    this.txtCompLevel2 = txtCompLevel2;
    this.txtCompLevelPercent = txtCompLevelPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavCompatibilityAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavCompatibilityAccuracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. It is added to explicitly
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nav_compatibility_accuracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavCompatibilityAccuracyBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order card, close_wish_accuracy, ll_chem_score_accuracy,
    // mMeterPointer, smc_2, txt_comp_level_2, txt_comp_level_percent. id is overwritten before
    // each search, so a break reports the first absent one. For example, if smc_2 and
    // txt_comp_level_2 are both absent, the message names smc_2.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close_wish_accuracy;
      ImageView closeWishAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (closeWishAccuracy == null) {
        break missingId;
      }

      id = R.id.ll_chem_score_accuracy;
      LinearLayout llChemScoreAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llChemScoreAccuracy == null) {
        break missingId;
      }

      id = R.id.mMeterPointer;
      ImageView mMeterPointer = ViewBindings.findChildViewById(rootView, id);
      if (mMeterPointer == null) {
        break missingId;
      }

      id = R.id.smc_2;
      SemiCircleArcProgressBar smc2 = ViewBindings.findChildViewById(rootView, id);
      if (smc2 == null) {
        break missingId;
      }

      id = R.id.txt_comp_level_2;
      TextView txtCompLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCompLevel2 == null) {
        break missingId;
      }

      id = R.id.txt_comp_level_percent;
      TextView txtCompLevelPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtCompLevelPercent == null) {
        break missingId;
      }

      // The root cast happens last. A root of another class passes all the lookups and then fails
      // here with ClassCastException.
      return new LayoutNavCompatibilityAccuracyBinding((RelativeLayout) rootView, card,
          closeWishAccuracy, llChemScoreAccuracy, mMeterPointer, smc2, txtCompLevel2,
          txtCompLevelPercent);
    }
    // The id reached at the break is turned into its resource name, so the exception message reads
    // as a name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
