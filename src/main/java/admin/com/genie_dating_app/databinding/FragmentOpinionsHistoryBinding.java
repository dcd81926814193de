/*
 * Maps the fragment_opinions_history layout, rooted at a NestedScrollView, to typed references:
 * two LinearLayout sections, two RecyclerViews, an ImageView, a title TextView and a plain View
 * separator. inflate builds the tree and hands its root to bind, which resolves each child by ID
 * below the root and throws naming the first ID it cannot find. The root is exposed both by
 * getRoot and by the parentScrollview field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOpinionsHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llLatest;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final RecyclerView opinionsHistoryRecyclerview;

  @NonNull
  public final RecyclerView opinionsHistoryRecyclerviewPrevious;

  @NonNull
  public final NestedScrollView parentScrollview;

  @NonNull
  public final ImageView removeFrag;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvTitleOpinionsHistory;

  private FragmentOpinionsHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llLatest, @NonNull LinearLayout llPrevious,
      @NonNull RecyclerView opinionsHistoryRecyclerview,
      @NonNull RecyclerView opinionsHistoryRecyclerviewPrevious,
      @NonNull NestedScrollView parentScrollview, @NonNull ImageView removeFrag,
      @NonNull View separator, @NonNull TextView tvTitleOpinionsHistory) {
    this.rootView = rootView;
    this.llLatest = llLatest;
    this.llPrevious = llPrevious;
    this.opinionsHistoryRecyclerview = opinionsHistoryRecyclerview;
    this.opinionsHistoryRecyclerviewPrevious = opinionsHistoryRecyclerviewPrevious;
    this.parentScrollview = parentScrollview;
    this.removeFrag = removeFrag;
    this.separator = separator;
    this.tvTitleOpinionsHistory = tvTitleOpinionsHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpinionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpinionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_opinions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpinionsHistoryBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the ID that was missing.
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each, so the first absent child is
      // the one reported, e.g. ll_previous before remove_frag.
      id = R.id.ll_latest;
      LinearLayout llLatest = ViewBindings.findChildViewById(rootView, id);
      if (llLatest == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.opinions_history_recyclerview;
      RecyclerView opinionsHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (opinionsHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.opinions_history_recyclerview_previous;
      // Both RecyclerViews share a type, so if the layout swapped their IDs this lookup would
      // still succeed and the fields would simply hold each other's view.
      RecyclerView opinionsHistoryRecyclerviewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (opinionsHistoryRecyclerviewPrevious == null) {
        break missingId;
      }

      // parent_scrollview is the root itself, so it is taken by cast instead of lookup and can
      // never trigger the missing-ID failure; a root of another type throws ClassCastException
      // here.
      NestedScrollView parentScrollview = (NestedScrollView) rootView;

      id = R.id.remove_frag;
      ImageView removeFrag = ViewBindings.findChildViewById(rootView, id);
      if (removeFrag == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so this lookup accepts any view type and fails only when the ID is
      // absent.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_title_opinions_history;
      TextView tvTitleOpinionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOpinionsHistory == null) {
        break missingId;
      }

      // rootView and parentScrollview are passed the same NestedScrollView instance.
      return new FragmentOpinionsHistoryBinding((NestedScrollView) rootView, llLatest, llPrevious,
          opinionsHistoryRecyclerview, opinionsHistoryRecyclerviewPrevious, parentScrollview,
          removeFrag, separator, tvTitleOpinionsHistory);
    }
    // Converts the ID to its resource name so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
