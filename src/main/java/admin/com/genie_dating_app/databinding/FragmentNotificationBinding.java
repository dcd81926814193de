/*
 * Maps the fragment_notification layout, whose root is a NestedScrollView, to one immutable object
 * holding eight SwitchButton toggles and one LinearLayout. inflate creates the tree from the
 * layout resource and delegates to bind. bind looks up each child below the root by ID, in
 * declaration order, and either returns a complete binding or throws naming the first ID it could
 * not find. No field can be null on a returned instance.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

/**
 * Only bind calls the private constructor, so every instance has all nine children resolved.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchButton autoRenewFailed;

  @NonNull
  public final SwitchButton kismetRequests;

  @NonNull
  public final LinearLayout llShowText;

  @NonNull
  public final SwitchButton matches;

  @NonNull
  public final SwitchButton message;

  @NonNull
  public final SwitchButton onlineStatus;

  @NonNull
  public final SwitchButton proximity;

  @NonNull
  public final SwitchButton readReceipt;

  @NonNull
  public final SwitchButton showText;

  private FragmentNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchButton autoRenewFailed, @NonNull SwitchButton kismetRequests,
      @NonNull LinearLayout llShowText, @NonNull SwitchButton matches, @NonNull SwitchButton message,
      @NonNull SwitchButton onlineStatus, @NonNull SwitchButton proximity,
      @NonNull SwitchButton readReceipt, @NonNull SwitchButton showText) {
    this.rootView = rootView;
    this.autoRenewFailed = autoRenewFailed;
    this.kismetRequests = kismetRequests;
    this.llShowText = llShowText;
    this.matches = matches;
    this.message = message;
    this.onlineStatus = onlineStatus;
    this.proximity = proximity;
    this.readReceipt = readReceipt;
    this.showText = showText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the ID that was missing.
    int id;
    missingId: {
      id = R.id.auto_renew_failed;
      // The generic lookup result is narrowed to SwitchButton at this assignment; a view with this
      // ID but another type would throw ClassCastException instead of reaching the break.
      SwitchButton autoRenewFailed = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewFailed == null) {
        break missingId;
      }

      id = R.id.kismet_requests;
      SwitchButton kismetRequests = ViewBindings.findChildViewById(rootView, id);
      if (kismetRequests == null) {
        break missingId;
      }

      id = R.id.ll_show_text;
      // Unlike its neighbours this child is looked up as a LinearLayout, so the layout must give
      // ll_show_text that type.
      LinearLayout llShowText = ViewBindings.findChildViewById(rootView, id);
      if (llShowText == null) {
        break missingId;
      }

      id = R.id.matches;
      SwitchButton matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.message;
      SwitchButton message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.online_status;
      SwitchButton onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.proximity;
      SwitchButton proximity = ViewBindings.findChildViewById(rootView, id);
      if (proximity == null) {
        break missingId;
      }

      id = R.id.read_receipt;
      SwitchButton readReceipt = ViewBindings.findChildViewById(rootView, id);
      if (readReceipt == null) {
        break missingId;
      }

      id = R.id.show_text;
      SwitchButton showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout root to be a
      // NestedScrollView.
      return new FragmentNotificationBinding((NestedScrollView) rootView, autoRenewFailed,
          kismetRequests, llShowText, matches, message, onlineStatus, proximity, readReceipt,
          showText);
    }
    // Converts the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
