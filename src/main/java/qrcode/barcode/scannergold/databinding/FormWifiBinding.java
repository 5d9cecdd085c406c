/*
 * Binds form_wifi, a LinearLayout with three TextInputLayout fields, for code that fills or reads
 * the form; bind requires all three ids and throws a NullPointerException with the resource name
 * of the first one missing.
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

/**
 * Binding for form_wifi.
 */
public final class FormWifiBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextInputLayout wrapper; its text is read through getEditText().
   */
  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputLayout ssid;

  @NonNull
  public final TextInputLayout type;

  private FormWifiBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout password,
      @NonNull TextInputLayout ssid, @NonNull TextInputLayout type) {
    this.rootView = rootView;
    this.password = password;
    this.ssid = ssid;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached form; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is always the form itself, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.form_wifi, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormWifiBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextInputLayout ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.type;
      TextInputLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new FormWifiBinding((LinearLayout) rootView, password, ssid, type);
    }
    // For example, a layout with password but no ssid breaks at the second lookup, so the message
    // names ssid and type is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
