/*
 * Binds fragment_scan, whose root is a FrameLayout holding the scanner view, a permission button
 * and a failure layout; bind finds the three by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package qrcode.barcode.scannergold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import qrcode.barcode.scannergold.R;

/**
 * Binding for fragment_scan.
 */
public final class FragmentScanBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the LinearLayout roots of the other bindings; bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonPermission;

  @NonNull
  public final LinearLayout lytFailed;

  /**
   * The scanner view type comes from the codescanner library; this binding only finds it and
   * starts no camera.
   */
  @NonNull
  public final CodeScannerView scannerView;

  private FragmentScanBinding(@NonNull FrameLayout rootView, @NonNull Button buttonPermission,
      @NonNull LinearLayout lytFailed, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.buttonPermission = buttonPermission;
    this.lytFailed = lytFailed;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate; addView below adds the root when asked, and bind still
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      id = R.id.button_permission;
      Button buttonPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermission == null) {
        break missingId;
      }

      id = R.id.lyt_failed;
      LinearLayout lytFailed = ViewBindings.findChildViewById(rootView, id);
      if (lytFailed == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Reached only with all three views found.
      return new FragmentScanBinding((FrameLayout) rootView, buttonPermission, lytFailed,
          scannerView);
    }
    // For example, with lyt_failed absent, button_permission passes, the second lookup breaks and
    // the message names lyt_failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
