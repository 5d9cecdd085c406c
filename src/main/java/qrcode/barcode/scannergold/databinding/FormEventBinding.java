/*
 * Inflates or binds the event form layout and exposes five input fields: description, start and
 * end dates, location and title. Both inflate overloads create the tree and call bind, which looks
 * up each field by id in a fixed order. It returns a binding only when all five are found, and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package qrcode.barcode.scannergold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import qrcode.barcode.scannergold.R;

public final class FormEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout desc;

  @NonNull
  public final TextInputLayout endDate;

  @NonNull
  public final TextInputLayout location;

  @NonNull
  public final TextInputLayout startDate;

  @NonNull
  public final TextInputLayout title;

  private FormEventBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout desc,
      @NonNull TextInputLayout endDate, @NonNull TextInputLayout location,
      @NonNull TextInputLayout startDate, @NonNull TextInputLayout title) {
    this.rootView = rootView;
    this.desc = desc;
    this.endDate = endDate;
    this.location = location;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done explicitly below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.form_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEventBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      // Lookups go desc, end_date, location, start_date, title; with desc and end_date found but
      // location absent, id is left at R.id.location.
      id = R.id.desc;
      TextInputLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextInputLayout endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextInputLayout startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FormEventBinding((LinearLayout) rootView, desc, endDate, location, startDate,
          title);
    }
    // Resolves the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
