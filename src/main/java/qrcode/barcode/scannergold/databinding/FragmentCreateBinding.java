/*
 * Binds fragment_create to typed fields: the create and format buttons plus two LinearLayout
 * containers. inflate builds the tree and bind checks each required id in order. Any absence ends
 * in a NullPointerException naming the resource, so callers can use every field without null
 * checks.
 */
package qrcode.barcode.scannergold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcode.barcode.scannergold.R;

/**
 * Binding for fragment_create.
 */
public final class FragmentCreateBinding implements ViewBinding {
  /**
   * The root is cast from rootView in bind; a non-LinearLayout root in the layout throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCreate;

  @NonNull
  public final Button btFormat;

  /**
   * Held as a plain LinearLayout; what goes inside it is left to the code using this binding.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout lytTabs;

  private FragmentCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btCreate,
      @NonNull Button btFormat, @NonNull LinearLayout formContainer,
      @NonNull LinearLayout lytTabs) {
    this.rootView = rootView;
    this.btCreate = btCreate;
    this.btFormat = btFormat;
    this.formContainer = formContainer;
    this.lytTabs = lytTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; without a parent the root's layout params from the layout are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params, while
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      id = R.id.bt_create;
      Button btCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.bt_format;
      Button btFormat = ViewBindings.findChildViewById(rootView, id);
      if (btFormat == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.lyt_tabs;
      LinearLayout lytTabs = ViewBindings.findChildViewById(rootView, id);
      if (lytTabs == null) {
        break missingId;
      }

      // Every lookup succeeded, so the fields never hold null.
      return new FragmentCreateBinding((LinearLayout) rootView, btCreate, btFormat, formContainer,
          lytTabs);
    }
    // For example, if lyt_tabs is absent the first three lookups pass and the message names
    // lyt_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
