/*
 * Wraps a fragment_description_event tree, resolving its web view body, event image, date and
 * title once in the constructor; inflate builds the tree, bind wraps an existing one.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import com.pritabex.srl.R;

/** Binding of layout fragment_description_event: its root and the views that the app uses. */
public final class FragmentDescriptionEventBinding {
  private final View root;
  public final WebView tvBody;
  public final ImageView imageEvent;
  public final TextView tvDate;
  public final TextView tvTitle;

  private FragmentDescriptionEventBinding(View root) {
    this.root = root;
    // The body field is a WebView, so the view with id tv_body must be a WebView or this
    // assignment throws ClassCastException.
    tvBody = root.findViewById(R.id.tv_body);
    imageEvent = root.findViewById(R.id.image_event);
    tvDate = root.findViewById(R.id.tv_date);
    tvTitle = root.findViewById(R.id.tv_title);
  }

  public View getRoot() {
    return root;
  }

  public static FragmentDescriptionEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_description_event, parent, false);
    // Attached only after inflating; this needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDescriptionEventBinding bind(View root) {
    return new FragmentDescriptionEventBinding(root);
  }
}
