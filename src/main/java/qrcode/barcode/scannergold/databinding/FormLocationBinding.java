/*
 * Inflates or binds the location form layout and exposes its latitude and longitude input fields.
 * The inflate overloads build the tree and hand its root to bind, which requires both fields and
 * throws naming the first it cannot find.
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

public final class FormLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout latitude;

  @NonNull
  public final TextInputLayout longitude;

  private FormLocationBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout latitude,
      @NonNull TextInputLayout longitude) {
    this.rootView = rootView;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.form_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLocationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      // Latitude is checked before longitude, so a layout missing both reports latitude.
      id = R.id.latitude;
      TextInputLayout latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextInputLayout longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      return new FormLocationBinding((LinearLayout) rootView, latitude, longitude);
    }
    // Turns the id left by the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
