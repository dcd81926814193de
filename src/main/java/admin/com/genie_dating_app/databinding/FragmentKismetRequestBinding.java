/*
 * Binds the request list layout, a FrameLayout root with four required children: a LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child from the root and constructs the binding only
 * when all four exist. Every field therefore refers to a live view of this one layout for as long
 * as the binding is kept.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKismetRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoRequests;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMessage;

  private FragmentKismetRequestBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNoRequests, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llNoRequests = llNoRequests;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrowed return type, so no cast is needed to treat the root as a FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentKismetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: nothing is attached, and the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKismetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_kismet_request, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKismetRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each lookup searches the views below rootView, so a view nested inside another bound view,
    // such as one inside the SwipeRefreshLayout, is still found directly.
    missingId: {
      id = R.id.ll_no_requests;
      LinearLayout llNoRequests = ViewBindings.findChildViewById(rootView, id);
      if (llNoRequests == null) {
        break missingId;
      }

      // A RecyclerView with this ID is only checked after ll_no_requests was found, so a missing
      // list is not reported while the first view is also absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentKismetRequestBinding((FrameLayout) rootView, llNoRequests, recyclerView,
          swipeRefreshLayout, tvMessage);
    }
    // For example, if swipeRefreshLayout is missing, id holds R.id.swipeRefreshLayout and the
    // message ends with its package:id/swipeRefreshLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
