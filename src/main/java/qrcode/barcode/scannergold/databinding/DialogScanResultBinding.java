/*
 * Inflates or binds the scan result dialog layout, a CardView holding copy, open and save buttons,
 * an icon, the result text and a type label. The inflate overloads create the view tree and pass
 * its root to bind, which resolves all six children by id before creating the binding. Callers get
 * either a binding whose fields are all present or a NullPointerException naming the first absent
 * id.
 */
package qrcode.barcode.scannergold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcode.barcode.scannergold.R;

public final class DialogScanResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btCopy;

  @NonNull
  public final Button btOpen;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView type;

  private DialogScanResultBinding(@NonNull CardView rootView, @NonNull Button btCopy,
      @NonNull Button btOpen, @NonNull Button btSave, @NonNull ImageView icon,
      @NonNull TextView textResult, @NonNull TextView type) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.btOpen = btOpen;
    this.btSave = btSave;
    this.icon = icon;
    this.textResult = textResult;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the next
    // step and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      // Checked first: a layout missing both bt_copy and bt_open reports bt_copy, since the break
      // happens at the first failed lookup.
      id = R.id.bt_copy;
      Button btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.bt_open;
      Button btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new DialogScanResultBinding((CardView) rootView, btCopy, btOpen, btSave, icon,
          textResult, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
