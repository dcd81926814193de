/*
 * Wraps the tutorial-toast layout, a LinearLayout root with two TextViews, as typed fields. Both
 * inflate overloads delegate to bind, which finds txt_kismet and then txt_wish by ID and throws if
 * either is absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKismetTutorialToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtKismet;

  @NonNull
  public final TextView txtWish;

  private LayoutKismetTutorialToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtKismet, @NonNull TextView txtWish) {
    this.rootView = rootView;
    this.txtKismet = txtKismet;
    this.txtWish = txtWish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKismetTutorialToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKismetTutorialToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_kismet_tutorial_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKismetTutorialToastBinding bind(@NonNull View rootView) {
    int id;
    // If txt_kismet is missing, txt_wish is never looked up and the message names txt_kismet,
    // because id still holds that value at the break.
    missingId: {
      id = R.id.txt_kismet;
      TextView txtKismet = ViewBindings.findChildViewById(rootView, id);
      if (txtKismet == null) {
        break missingId;
      }

      id = R.id.txt_wish;
      TextView txtWish = ViewBindings.findChildViewById(rootView, id);
      if (txtWish == null) {
        break missingId;
      }

      return new LayoutKismetTutorialToastBinding((LinearLayout) rootView, txtKismet, txtWish);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
