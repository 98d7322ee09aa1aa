/*
 * Wraps one item_event row, resolving its HTML text, event image and date once in the constructor
 * that inflate and bind reach.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.pritabex.srl.R;

/** Binding of layout item_event: its root and the views that the app uses. */
public final class ItemEventBinding {
  private final View root;
  public final TextView textHtml;
  public final ImageView imageEvent;
  public final TextView tvDate;

  private ItemEventBinding(View root) {
    this.root = root;
    // Ids for image and date match those in the event description binding, but each binding
    // searches only its own root.
    textHtml = root.findViewById(R.id.text_html);
    imageEvent = root.findViewById(R.id.image_event);
    tvDate = root.findViewById(R.id.tv_date);
  }

  public View getRoot() {
    return root;
  }

  public static ItemEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event, parent, false);
    // Needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEventBinding bind(View root) {
    return new ItemEventBinding(root);
  }
}
