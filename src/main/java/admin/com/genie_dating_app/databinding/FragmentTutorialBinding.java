/*
 * Binds the fragment_tutorial layout's ScrollView root and thirteen views under it, including six
 * ImageViews named tutorial1 to tutorial6, so each can be used without its own findViewById call.
 * Both inflate overloads build the tree and call bind. bind resolves the views in declaration
 * order and either returns a binding with every field set or throws, naming the first id it could
 * not find.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llAppExplainer;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Typed as LinearLayout, unlike skipIntro, which is a TextView. If the layout gives the skip id
   * to a different view type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout skip;

  @NonNull
  public final TextView skipIntro;

  /**
   * bind expects ids tutorial_1 through tutorial_6 for these six fields. Each is required, so a
   * layout with fewer of them fails to bind.
   */
  @NonNull
  public final ImageView tutorial1;

  @NonNull
  public final ImageView tutorial2;

  @NonNull
  public final ImageView tutorial3;

  @NonNull
  public final ImageView tutorial4;

  @NonNull
  public final ImageView tutorial5;

  @NonNull
  public final ImageView tutorial6;

  @NonNull
  public final TextView tvOkay;

  private FragmentTutorialBinding(@NonNull ScrollView rootView, @NonNull TextView close,
      @NonNull ImageView imgCross, @NonNull LinearLayout llAppExplainer,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout skip, @NonNull TextView skipIntro,
      @NonNull ImageView tutorial1, @NonNull ImageView tutorial2, @NonNull ImageView tutorial3,
      @NonNull ImageView tutorial4, @NonNull ImageView tutorial5, @NonNull ImageView tutorial6,
      @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.close = close;
    this.imgCross = imgCross;
    this.llAppExplainer = llAppExplainer;
    this.llVideo = llVideo;
    this.skip = skip;
    this.skipIntro = skipIntro;
    this.tutorial1 = tutorial1;
    this.tutorial2 = tutorial2;
    this.tutorial3 = tutorial3;
    this.tutorial4 = tutorial4;
    this.tutorial5 = tutorial5;
    this.tutorial6 = tutorial6;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The root is added afterwards so that bind always
    // receives the inflated ScrollView, not the parent. Passing attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw, and
    // the lookups after the failed one never run.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_app_explainer;
      LinearLayout llAppExplainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppExplainer == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.skip;
      LinearLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_intro;
      TextView skipIntro = ViewBindings.findChildViewById(rootView, id);
      if (skipIntro == null) {
        break missingId;
      }

      id = R.id.tutorial_1;
      ImageView tutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1 == null) {
        break missingId;
      }

      id = R.id.tutorial_2;
      ImageView tutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial2 == null) {
        break missingId;
      }

      id = R.id.tutorial_3;
      ImageView tutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial3 == null) {
        break missingId;
      }

      id = R.id.tutorial_4;
      ImageView tutorial4 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial4 == null) {
        break missingId;
      }

      id = R.id.tutorial_5;
      ImageView tutorial5 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial5 == null) {
        break missingId;
      }

      id = R.id.tutorial_6;
      ImageView tutorial6 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial6 == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // Requires a ScrollView root. Any other root type throws ClassCastException here, even after
      // all thirteen lookups have succeeded.
      return new FragmentTutorialBinding((ScrollView) rootView, close, imgCross, llAppExplainer,
          llVideo, skip, skipIntro, tutorial1, tutorial2, tutorial3, tutorial4, tutorial5, tutorial6,
          tvOkay);
    }
    // Example: if tutorial_1 to tutorial_3 are present but tutorial_4 is not, id is
    // R.id.tutorial_4 and the message names that resource, leaving tutorial_5, tutorial_6 and
    // tv_okay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
