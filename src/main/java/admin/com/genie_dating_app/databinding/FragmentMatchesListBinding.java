/*
 * Binds the views of the fragment_matches_list layout into one object of typed, final references,
 * so callers can reach each child without doing their own lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind. They can also
 * call bind directly on a view that was inflated elsewhere. Because the constructor is private,
 * these are the only entry points. bind looks up each required id under the root in a fixed order
 * and wraps included sub-layouts in their own binding classes. It constructs the instance only
 * after every lookup has succeeded; otherwise it throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. Every reference
 * is public and final and is set once, so it keeps pointing at the view found when bind ran, even
 * if the hierarchy changes later.
 */
public final class FragmentMatchesListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public nestedScrollView
   * field, because bind passes one root view into both parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout fetchGenieUsers;

  @NonNull
  public final RelativeLayout headerLikesAndNewMatches;

  @NonNull
  public final LinearLayout idCoordinatorLayout;

  @NonNull
  public final ImageView imgGenieArrow;

  @NonNull
  public final ImageView imgHiddenArrow;

  @NonNull
  public final ImageView imgHideSection;

  @NonNull
  public final ImageView imgTheirTurnArrow;

  @NonNull
  public final ImageView imgYourTurnArrow;

  @NonNull
  public final TextView kismetCount;

  /**
   * These CircleImageView references are stored under the library type rather than as plain
   * ImageView, so callers can use that type's members without casting.
   */
  @NonNull
  public final CircleImageView kismetDisclosedLikes;

  @NonNull
  public final TextView kismetDisclosedLikesCount;

  @NonNull
  public final CircleImageView kismetLikes;

  @NonNull
  public final TextView kismetLikesCount;

  @NonNull
  public final TextView kismetNoDisclosedLikesCount;

  @NonNull
  public final TextView kismetNoLikesCount;

  @NonNull
  public final CircleImageView kismetRightSwipe;

  @NonNull
  public final LinearLayout layoutKismetLikes;

  @NonNull
  public final LinearLayout layoutLikes;

  @NonNull
  public final LinearLayout layoutWishLikes;

  @NonNull
  public final LinearLayout likes;

  @NonNull
  public final LinearLayout likesLinearLayout;

  @NonNull
  public final RelativeLayout llGenieMsg;

  @NonNull
  public final RelativeLayout llHiddenMessages;

  @NonNull
  public final RelativeLayout llTheirTurn;

  /**
   * Holds a binding, not a View. Its root is the view found under ll_toast, and the children of
   * that included layout are reached through this object's own fields.
   */
  @NonNull
  public final ToastLayoutOnKismetBinding llToast;

  @NonNull
  public final RelativeLayout llYourTurn;

  @NonNull
  public final RelativeLayout mainRl;

  /**
   * Filled from the root itself by a cast, not by a child lookup, so getRoot() and this field
   * always return the same instance.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView newMatches;

  @NonNull
  public final LinearLayout noConversations;

  /**
   * The four no-messages fields share the LayoutNoMessagesBinding type, but each wraps a different
   * included instance. The same child names inside them therefore resolve to four different sets
   * of views.
   */
  @NonNull
  public final LayoutNoMessagesBinding noMsgInHidden;

  @NonNull
  public final LayoutNoMessagesBinding noMsgInTeamGenie;

  @NonNull
  public final LayoutNoMessagesBinding noMsgInTheirTurn;

  @NonNull
  public final LayoutNoMessagesBinding noMsgInYourTurn;

  /**
   * The five recycler fields are distinct views, looked up by the ids recyclerView and
   * recyclerView_1 through recyclerView_4. In each field name, the underscore from the id is
   * dropped.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RelativeLayout rlDisclosedWishLikes;

  @NonNull
  public final RelativeLayout rlLikesNewMatches;

  @NonNull
  public final RelativeLayout rlNoNewMatches;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so callers get that layout's own methods
   * through this reference without casting.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Found by id as a descendant of the root. It is not the root, so it is a separate view from
   * rootView and nestedScrollView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout textConversations;

  @NonNull
  public final TextView textNewMatches;

  @NonNull
  public final TextView tvLikesNewMatches;

  @NonNull
  public final TextView txtGenieMsg;

  @NonNull
  public final TextView txtHidden;

  @NonNull
  public final TextView txtTheirTurn;

  @NonNull
  public final TextView txtYourTurn;

  @NonNull
  public final TextView wishCount;

  @NonNull
  public final CircleImageView wishDisclosedLikes;

  @NonNull
  public final TextView wishDisclosedLikesCount;

  @NonNull
  public final CircleImageView wishLikes;

  @NonNull
  public final TextView wishLikesCount;

  @NonNull
  public final TextView wishNoDisclosedLikesCount;

  @NonNull
  public final TextView wishNoLikesCount;

  @NonNull
  public final CircleImageView wishRightSwipe;

  private FragmentMatchesListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fetchGenieUsers, @NonNull RelativeLayout headerLikesAndNewMatches,
      @NonNull LinearLayout idCoordinatorLayout, @NonNull ImageView imgGenieArrow,
      @NonNull ImageView imgHiddenArrow, @NonNull ImageView imgHideSection,
      @NonNull ImageView imgTheirTurnArrow, @NonNull ImageView imgYourTurnArrow,
      @NonNull TextView kismetCount, @NonNull CircleImageView kismetDisclosedLikes,
      @NonNull TextView kismetDisclosedLikesCount, @NonNull CircleImageView kismetLikes,
      @NonNull TextView kismetLikesCount, @NonNull TextView kismetNoDisclosedLikesCount,
      @NonNull TextView kismetNoLikesCount, @NonNull CircleImageView kismetRightSwipe,
      @NonNull LinearLayout layoutKismetLikes, @NonNull LinearLayout layoutLikes,
      @NonNull LinearLayout layoutWishLikes, @NonNull LinearLayout likes,
      @NonNull LinearLayout likesLinearLayout, @NonNull RelativeLayout llGenieMsg,
      @NonNull RelativeLayout llHiddenMessages, @NonNull RelativeLayout llTheirTurn,
      @NonNull ToastLayoutOnKismetBinding llToast, @NonNull RelativeLayout llYourTurn,
      @NonNull RelativeLayout mainRl, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView newMatches, @NonNull LinearLayout noConversations,
      @NonNull LayoutNoMessagesBinding noMsgInHidden,
      @NonNull LayoutNoMessagesBinding noMsgInTeamGenie,
      @NonNull LayoutNoMessagesBinding noMsgInTheirTurn,
      @NonNull LayoutNoMessagesBinding noMsgInYourTurn, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4,
      @NonNull RelativeLayout rlDisclosedWishLikes, @NonNull RelativeLayout rlLikesNewMatches,
      @NonNull RelativeLayout rlNoNewMatches, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout textConversations,
      @NonNull TextView textNewMatches, @NonNull TextView tvLikesNewMatches,
      @NonNull TextView txtGenieMsg, @NonNull TextView txtHidden, @NonNull TextView txtTheirTurn,
      @NonNull TextView txtYourTurn, @NonNull TextView wishCount,
      @NonNull CircleImageView wishDisclosedLikes, @NonNull TextView wishDisclosedLikesCount,
      @NonNull CircleImageView wishLikes, @NonNull TextView wishLikesCount,
      @NonNull TextView wishNoDisclosedLikesCount, @NonNull TextView wishNoLikesCount,
      @NonNull CircleImageView wishRightSwipe) {
    // These assignments only store references. No view is created, checked or detached here, and
    // no field can be changed later.
    this.rootView = rootView;
    this.fetchGenieUsers = fetchGenieUsers;
    this.headerLikesAndNewMatches = headerLikesAndNewMatches;
    this.idCoordinatorLayout = idCoordinatorLayout;
    this.imgGenieArrow = imgGenieArrow;
    this.imgHiddenArrow = imgHiddenArrow;
    this.imgHideSection = imgHideSection;
    this.imgTheirTurnArrow = imgTheirTurnArrow;
    this.imgYourTurnArrow = imgYourTurnArrow;
    this.kismetCount = kismetCount;
    this.kismetDisclosedLikes = kismetDisclosedLikes;
    this.kismetDisclosedLikesCount = kismetDisclosedLikesCount;
    this.kismetLikes = kismetLikes;
    this.kismetLikesCount = kismetLikesCount;
    this.kismetNoDisclosedLikesCount = kismetNoDisclosedLikesCount;
    this.kismetNoLikesCount = kismetNoLikesCount;
    this.kismetRightSwipe = kismetRightSwipe;
    this.layoutKismetLikes = layoutKismetLikes;
    this.layoutLikes = layoutLikes;
    this.layoutWishLikes = layoutWishLikes;
    this.likes = likes;
    this.likesLinearLayout = likesLinearLayout;
    this.llGenieMsg = llGenieMsg;
    this.llHiddenMessages = llHiddenMessages;
    this.llTheirTurn = llTheirTurn;
    this.llToast = llToast;
    this.llYourTurn = llYourTurn;
    this.mainRl = mainRl;
    this.nestedScrollView = nestedScrollView;
    this.newMatches = newMatches;
    this.noConversations = noConversations;
    this.noMsgInHidden = noMsgInHidden;
    this.noMsgInTeamGenie = noMsgInTeamGenie;
    this.noMsgInTheirTurn = noMsgInTheirTurn;
    this.noMsgInYourTurn = noMsgInYourTurn;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.rlDisclosedWishLikes = rlDisclosedWishLikes;
    this.rlLikesNewMatches = rlLikesNewMatches;
    this.rlNoNewMatches = rlNoNewMatches;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textConversations = textConversations;
    this.textNewMatches = textNewMatches;
    this.tvLikesNewMatches = tvLikesNewMatches;
    this.txtGenieMsg = txtGenieMsg;
    this.txtHidden = txtHidden;
    this.txtTheirTurn = txtTheirTurn;
    this.txtYourTurn = txtYourTurn;
    this.wishCount = wishCount;
    this.wishDisclosedLikes = wishDisclosedLikes;
    this.wishDisclosedLikesCount = wishDisclosedLikesCount;
    this.wishLikes = wishLikes;
    this.wishLikesCount = wishLikesCount;
    this.wishNoDisclosedLikesCount = wishNoDisclosedLikesCount;
    this.wishNoLikesCount = wishNoLikesCount;
    this.wishRightSwipe = wishRightSwipe;
  }

  /**
   * Overrides the interface method with the narrower NestedScrollView return type, so callers get
   * scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false for attaching. The root is therefore created without parent-derived
   * layout params and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMatchesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced directly when
   * the view is added. With false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static FragmentMatchesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate with a parent and false lets LayoutInflater build layout params that match
    // the parent's type, while leaving the actual attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_matches_list, parent, false);
    // Attaching here, instead of through the inflater, keeps root equal to the layout's own root.
    // With attachToRoot true, LayoutInflater would return the parent instead, and bind would be
    // handed the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added. If a required view is missing, the exception is
    // thrown while root is already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, and that root must be a NestedScrollView. If it is
   * not, the cast further down throws ClassCastException, but only after every lookup before that
   * cast has succeeded.
   */
  @NonNull
  public static FragmentMatchesListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // The labeled block splits success from failure: the only normal exit is the return inside it,
    // and every break skips that return. Code after the block therefore runs only when a lookup
    // failed. The label and the later String share a name, which Java allows because labels live
    // in a separate namespace.
    missingId: {
      id = R.id.fetch_genie_users;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id. Its generic result is cast to the declared variable type on assignment, so a view of
      // another class under this id fails with ClassCastException instead of null.
      LinearLayout fetchGenieUsers = ViewBindings.findChildViewById(rootView, id);
      if (fetchGenieUsers == null) {
        // The first null ends all further lookups. Later ids are never checked, and the locals
        // already found are dropped along with the exception.
        break missingId;
      }

      id = R.id.header_likes_and_new_matches;
      RelativeLayout headerLikesAndNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (headerLikesAndNewMatches == null) {
        break missingId;
      }

      id = R.id.id_coordinator_layout;
      LinearLayout idCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img_genie_arrow;
      ImageView imgGenieArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgGenieArrow == null) {
        break missingId;
      }

      id = R.id.img_hidden_arrow;
      ImageView imgHiddenArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgHiddenArrow == null) {
        break missingId;
      }

      id = R.id.img_hide_section;
      ImageView imgHideSection = ViewBindings.findChildViewById(rootView, id);
      if (imgHideSection == null) {
        break missingId;
      }

      id = R.id.img_their_turn_arrow;
      ImageView imgTheirTurnArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTheirTurnArrow == null) {
        break missingId;
      }

      id = R.id.img_your_turn_arrow;
      ImageView imgYourTurnArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgYourTurnArrow == null) {
        break missingId;
      }

      id = R.id.kismet_count;
      TextView kismetCount = ViewBindings.findChildViewById(rootView, id);
      if (kismetCount == null) {
        break missingId;
      }

      id = R.id.kismet_disclosed_likes;
      CircleImageView kismetDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (kismetDisclosedLikes == null) {
        break missingId;
      }

      id = R.id.kismet_disclosed_likes_count;
      TextView kismetDisclosedLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (kismetDisclosedLikesCount == null) {
        break missingId;
      }

      id = R.id.kismet_likes;
      CircleImageView kismetLikes = ViewBindings.findChildViewById(rootView, id);
      if (kismetLikes == null) {
        break missingId;
      }

      id = R.id.kismet_likes_count;
      TextView kismetLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (kismetLikesCount == null) {
        break missingId;
      }

      id = R.id.kismet_no_disclosed_likes_count;
      TextView kismetNoDisclosedLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (kismetNoDisclosedLikesCount == null) {
        break missingId;
      }

      id = R.id.kismet_no_likes_count;
      TextView kismetNoLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (kismetNoLikesCount == null) {
        break missingId;
      }

      id = R.id.kismet_right_swipe;
      CircleImageView kismetRightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (kismetRightSwipe == null) {
        break missingId;
      }

      id = R.id.layout_kismet_likes;
      LinearLayout layoutKismetLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutKismetLikes == null) {
        break missingId;
      }

      id = R.id.layout_likes;
      LinearLayout layoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.layout_wish_likes;
      LinearLayout layoutWishLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutWishLikes == null) {
        break missingId;
      }

      id = R.id.likes;
      LinearLayout likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.likes_linear_layout;
      LinearLayout likesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesLinearLayout == null) {
        break missingId;
      }

      id = R.id.ll_genie_msg;
      RelativeLayout llGenieMsg = ViewBindings.findChildViewById(rootView, id);
      if (llGenieMsg == null) {
        break missingId;
      }

      id = R.id.ll_hidden_messages;
      RelativeLayout llHiddenMessages = ViewBindings.findChildViewById(rootView, id);
      if (llHiddenMessages == null) {
        break missingId;
      }

      id = R.id.ll_their_turn;
      RelativeLayout llTheirTurn = ViewBindings.findChildViewById(rootView, id);
      if (llTheirTurn == null) {
        break missingId;
      }

      id = R.id.ll_toast;
      // Looked up as a plain View because only its root is needed here. That root is handed to the
      // included layout's binding class, and the resulting binding is what gets stored.
      View llToast = ViewBindings.findChildViewById(rootView, id);
      if (llToast == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run. If a later id turns out to be missing, this binding is discarded together with
      // everything else.
      ToastLayoutOnKismetBinding binding_llToast = ToastLayoutOnKismetBinding.bind(llToast);

      id = R.id.ll_your_turn;
      RelativeLayout llYourTurn = ViewBindings.findChildViewById(rootView, id);
      if (llYourTurn == null) {
        break missingId;
      }

      id = R.id.main_rl;
      RelativeLayout mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      // No null check is needed because the root is the argument itself. At this point id still
      // holds main_rl, but the next lookup overwrites it before any break can read it.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.new_matches;
      RecyclerView newMatches = ViewBindings.findChildViewById(rootView, id);
      if (newMatches == null) {
        break missingId;
      }

      id = R.id.no_conversations;
      LinearLayout noConversations = ViewBindings.findChildViewById(rootView, id);
      if (noConversations == null) {
        break missingId;
      }

      id = R.id.no_msg_in_hidden;
      // The same pattern of lookup, null check and nested bind repeats for each of the four
      // no-messages includes. Each one is bound separately, so each binding sees only the children
      // of its own included root.
      View noMsgInHidden = ViewBindings.findChildViewById(rootView, id);
      if (noMsgInHidden == null) {
        break missingId;
      }
      // Binds the no_msg_in_hidden include; the other three includes are handled by the identical
      // steps that follow.
      LayoutNoMessagesBinding binding_noMsgInHidden = LayoutNoMessagesBinding.bind(noMsgInHidden);

      id = R.id.no_msg_in_team_genie;
      View noMsgInTeamGenie = ViewBindings.findChildViewById(rootView, id);
      if (noMsgInTeamGenie == null) {
        break missingId;
      }
      LayoutNoMessagesBinding binding_noMsgInTeamGenie = LayoutNoMessagesBinding.bind(noMsgInTeamGenie);

      id = R.id.no_msg_in_their_turn;
      View noMsgInTheirTurn = ViewBindings.findChildViewById(rootView, id);
      if (noMsgInTheirTurn == null) {
        break missingId;
      }
      LayoutNoMessagesBinding binding_noMsgInTheirTurn = LayoutNoMessagesBinding.bind(noMsgInTheirTurn);

      id = R.id.no_msg_in_your_turn;
      View noMsgInYourTurn = ViewBindings.findChildViewById(rootView, id);
      if (noMsgInYourTurn == null) {
        break missingId;
      }
      LayoutNoMessagesBinding binding_noMsgInYourTurn = LayoutNoMessagesBinding.bind(noMsgInYourTurn);

      // Ids in this layout mix camelCase and snake_case. Each field name is derived from the id
      // exactly as it is written, for example recyclerView_1 becomes recyclerView1.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView_2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView_3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView_4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.rl_disclosed_wish_likes;
      RelativeLayout rlDisclosedWishLikes = ViewBindings.findChildViewById(rootView, id);
      if (rlDisclosedWishLikes == null) {
        break missingId;
      }

      id = R.id.rl_likes_new_matches;
      RelativeLayout rlLikesNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (rlLikesNewMatches == null) {
        break missingId;
      }

      id = R.id.rl_no_new_matches;
      RelativeLayout rlNoNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNewMatches == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // swipeRefreshLayout is an id written in camelCase; it is looked up the same way as the
      // snake_case ids around it.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_conversations;
      LinearLayout textConversations = ViewBindings.findChildViewById(rootView, id);
      if (textConversations == null) {
        break missingId;
      }

      id = R.id.text_new_matches;
      TextView textNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (textNewMatches == null) {
        break missingId;
      }

      id = R.id.tv_likes_new_matches;
      TextView tvLikesNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesNewMatches == null) {
        break missingId;
      }

      id = R.id.txt_genie_msg;
      TextView txtGenieMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtGenieMsg == null) {
        break missingId;
      }

      id = R.id.txt_hidden;
      TextView txtHidden = ViewBindings.findChildViewById(rootView, id);
      if (txtHidden == null) {
        break missingId;
      }

      id = R.id.txt_their_turn;
      TextView txtTheirTurn = ViewBindings.findChildViewById(rootView, id);
      if (txtTheirTurn == null) {
        break missingId;
      }

      id = R.id.txt_your_turn;
      TextView txtYourTurn = ViewBindings.findChildViewById(rootView, id);
      if (txtYourTurn == null) {
        break missingId;
      }

      id = R.id.wish_count;
      TextView wishCount = ViewBindings.findChildViewById(rootView, id);
      if (wishCount == null) {
        break missingId;
      }

      id = R.id.wish_disclosed_likes;
      CircleImageView wishDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (wishDisclosedLikes == null) {
        break missingId;
      }

      id = R.id.wish_disclosed_likes_count;
      TextView wishDisclosedLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (wishDisclosedLikesCount == null) {
        break missingId;
      }

      id = R.id.wish_likes;
      CircleImageView wishLikes = ViewBindings.findChildViewById(rootView, id);
      if (wishLikes == null) {
        break missingId;
      }

      id = R.id.wish_likes_count;
      TextView wishLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (wishLikesCount == null) {
        break missingId;
      }

      id = R.id.wish_no_disclosed_likes_count;
      TextView wishNoDisclosedLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (wishNoDisclosedLikesCount == null) {
        break missingId;
      }

      id = R.id.wish_no_likes_count;
      TextView wishNoLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (wishNoLikesCount == null) {
        break missingId;
      }

      id = R.id.wish_right_swipe;
      CircleImageView wishRightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (wishRightSwipe == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root is cast again for the first parameter
      // and the earlier cast result is passed as nestedScrollView, so both fields end up holding
      // the same object.
      return new FragmentMatchesListBinding((NestedScrollView) rootView, fetchGenieUsers,
          headerLikesAndNewMatches, idCoordinatorLayout, imgGenieArrow, imgHiddenArrow,
          imgHideSection, imgTheirTurnArrow, imgYourTurnArrow, kismetCount, kismetDisclosedLikes,
          kismetDisclosedLikesCount, kismetLikes, kismetLikesCount, kismetNoDisclosedLikesCount,
          kismetNoLikesCount, kismetRightSwipe, layoutKismetLikes, layoutLikes, layoutWishLikes,
          likes, likesLinearLayout, llGenieMsg, llHiddenMessages, llTheirTurn, binding_llToast,
          llYourTurn, mainRl, nestedScrollView, newMatches, noConversations, binding_noMsgInHidden,
          binding_noMsgInTeamGenie, binding_noMsgInTheirTurn, binding_noMsgInYourTurn, recyclerView,
          recyclerView1, recyclerView2, recyclerView3, recyclerView4, rlDisclosedWishLikes,
          rlLikesNewMatches, rlNoNewMatches, shimmerViewContainer, swipeRefreshLayout,
          textConversations, textNewMatches, tvLikesNewMatches, txtGenieMsg, txtHidden,
          txtTheirTurn, txtYourTurn, wishCount, wishDisclosedLikes, wishDisclosedLikesCount,
          wishLikes, wishLikesCount, wishNoDisclosedLikesCount, wishNoLikesCount, wishRightSwipe);
    }
    // Reached only through a break, so id holds the id of the lookup that failed. For example, if
    // kismet_count is absent, id equals R.id.kismet_count and getResourceName returns a name of
    // the form package:id/kismet_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a catch for other exception types will not intercept
    // it. Only the first missing id is named; once that view exists, a later missing id would
    // surface on the next call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
