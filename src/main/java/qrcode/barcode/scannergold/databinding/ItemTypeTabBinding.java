/*
 * Binds item_type_tab, a tab made of an icon and a title inside a LinearLayout root. bind finds
 * icon and title by id and throws a NullPointerException naming the first one missing; the root
 * needs no lookup.
 */
package qrcode.barcode.scannergold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcode.barcode.scannergold.R;

/**
 * Binding for item_type_tab.
 */
public final class ItemTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView under another name; it is never looked up, so it cannot be
   * missing.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView title;

  private ItemTypeTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout parent, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned binding always wraps the tab's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_type_tab, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeTabBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself is taken as parent; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTypeTabBinding((LinearLayout) rootView, icon, parent, title);
    }
    // For example, a tab layout lacking title passes the icon lookup, and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
