/*
 * Maps the fragment_opinions layout, rooted at a LinearLayout, to typed references for five
 * ImageViews, two CardStackView widgets from the cardstackview library, and four TextViews.
 * inflate creates the tree and passes the root to bind. bind resolves all eleven children by ID in
 * a fixed sequence and returns them in one immutable binding, or throws naming the first ID it
 * could not resolve.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Every public field is final and non-null, set once by the private constructor that only bind
 * calls.
 */
public final class FragmentOpinionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final CardStackView lowerCardStackView;

  @NonNull
  public final TextView tvOpinionsHeader;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final CardStackView upperCardStackView;

  private FragmentOpinionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull CardStackView lowerCardStackView,
      @NonNull TextView tvOpinionsHeader, @NonNull TextView tvSkip, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCount, @NonNull CardStackView upperCardStackView) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.lowerCardStackView = lowerCardStackView;
    this.tvOpinionsHeader = tvOpinionsHeader;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.upperCardStackView = upperCardStackView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root has no parent and no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_opinions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpinionsBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the ID that was missing.
    int id;
    missingId: {
      // id is updated before each lookup, so a break reports exactly the ID being searched; with
      // img_3 and tv_skip both absent, img_3 is named because it comes first.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.lower_card_stack_view;
      // The assignment narrows the lookup to CardStackView; a view with this ID of another type
      // throws ClassCastException rather than breaking out.
      CardStackView lowerCardStackView = ViewBindings.findChildViewById(rootView, id);
      if (lowerCardStackView == null) {
        break missingId;
      }

      id = R.id.tv_opinions_header;
      TextView tvOpinionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionsHeader == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The resource ID is tv_title_ with a trailing underscore, while the field it fills is
      // tvTitle.
      id = R.id.tv_title_;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.upper_card_stack_view;
      CardStackView upperCardStackView = ViewBindings.findChildViewById(rootView, id);
      if (upperCardStackView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentOpinionsBinding((LinearLayout) rootView, img1, img2, img3, img4, img5,
          lowerCardStackView, tvOpinionsHeader, tvSkip, tvTitle, tvViewCount, upperCardStackView);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
