/*
 * Inflates or binds the SMS form layout and exposes its phone and subject input fields. The
 * inflate overloads create the tree and pass its root to bind, which needs both fields present and
 * otherwise throws naming the first absent one.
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

public final class FormSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final TextInputLayout subject;

  private FormSmsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout phone,
      @NonNull TextInputLayout subject) {
    this.rootView = rootView;
    this.phone = phone;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent applies its layout parameters; false defers attaching to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.form_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSmsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      // Phone is looked up first, so with phone present and subject missing, id is left at
      // R.id.subject.
      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.subject;
      TextInputLayout subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      return new FormSmsBinding((LinearLayout) rootView, phone, subject);
    }
    // Resource name for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
