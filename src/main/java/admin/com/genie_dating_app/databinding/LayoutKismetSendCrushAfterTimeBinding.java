/*
 * Binds a LinearLayout layout holding a SeekBar, a progress text view, a charge text view, a send
 * text view and a guidelines LinearLayout, all of them required. The inflate path creates the
 * tree, and bind looks up each child in that declared order, throwing a NullPointerException with
 * the resource name of the first one absent. The binding wires no listeners and sets no text; that
 * is left to the code that uses the public fields.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKismetSendCrushAfterTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kismetCharge;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final TextView send;

  @NonNull
  public final SeekBar sndCrushAfterSeekbar;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so the only route to an instance is bind, which makes sure every argument is
   * non-null.
   */
  private LayoutKismetSendCrushAfterTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView kismetCharge, @NonNull LinearLayout llGuidelines, @NonNull TextView send,
      @NonNull SeekBar sndCrushAfterSeekbar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.kismetCharge = kismetCharge;
    this.llGuidelines = llGuidelines;
    this.send = send;
    this.sndCrushAfterSeekbar = sndCrushAfterSeekbar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKismetSendCrushAfterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKismetSendCrushAfterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kismet_send_crush_after_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKismetSendCrushAfterTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.kismet_charge;
      TextView kismetCharge = ViewBindings.findChildViewById(rootView, id);
      if (kismetCharge == null) {
        break missingId;
      }

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      // The send view is looked up as a TextView; a view with this id whose class is not a
      // TextView fails the cast at this assignment.
      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.snd_crush_after_seekbar;
      SeekBar sndCrushAfterSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sndCrushAfterSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutKismetSendCrushAfterTimeBinding((LinearLayout) rootView, kismetCharge,
          llGuidelines, send, sndCrushAfterSeekbar, tvProgress);
    }
    // id is the last one assigned before the break; for example, it is the snd_crush_after_seekbar
    // id when the SeekBar is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
