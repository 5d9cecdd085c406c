/*
 * Inflates or binds the contact form layout and exposes its address, email, name and phone input
 * fields as TextInputLayout references. The inflate overloads produce the view tree and defer to
 * bind, which looks up the four fields by id in turn. The binding is created once all four are
 * found; otherwise bind throws with the name of the first one missing.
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

public final class FormContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout address;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout phone;

  private FormContactBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout address,
      @NonNull TextInputLayout email, @NonNull TextInputLayout name,
      @NonNull TextInputLayout phone) {
    this.rootView = rootView;
    this.address = address;
    this.email = email;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.form_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormContactBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with address present and email absent,
      // id ends as R.id.email.
      id = R.id.address;
      TextInputLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast succeeds only when the bound view is a LinearLayout.
      return new FormContactBinding((LinearLayout) rootView, address, email, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
