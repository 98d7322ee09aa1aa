/*
 * Wraps a fragment_notifications tree and resolves its single event list once in the constructor,
 * reached through inflate or bind.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.pritabex.srl.R;

/** Binding of layout fragment_notifications: its root and the views that the app uses. */
public final class FragmentNotificationsBinding {
  private final View root;
  public final RecyclerView rvEvent;

  private FragmentNotificationsBinding(View root) {
    this.root = root;
    // If the layout lacks the id the field is null, and a view of another type throws
    // ClassCastException here.
    rvEvent = root.findViewById(R.id.rv_event);
  }

  public View getRoot() {
    return root;
  }

  public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // Needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationsBinding bind(View root) {
    return new FragmentNotificationsBinding(root);
  }
}
