/*
 * Abstract data-binding type for activity_sample_peer_connection. The concrete object comes from
 * DataBindingUtil, which picks ActivitySamplePeerConnectionBindingImpl by the root's layout tag.
 * Its constructor is protected, so instances come from the static helpers.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for activity_sample_peer_connection. The layout declares no variables and no
 * views with ids, so the binding holds only its root.
 */
public abstract class ActivitySamplePeerConnectionBinding extends ViewDataBinding {
  protected ActivitySamplePeerConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySamplePeerConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachment is handled by LayoutInflater itself through
    // attachToRoot.
    return DataBindingUtil.inflate(inflater, R.layout.activity_sample_peer_connection, root,
        attachToRoot);
  }

  @NonNull
  public static ActivitySamplePeerConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_sample_peer_connection, null,
        false);
  }

  public static ActivitySamplePeerConnectionBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
