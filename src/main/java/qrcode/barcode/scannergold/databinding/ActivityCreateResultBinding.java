/*
 * Binds activity_create_result to typed fields: inflate builds the view tree, bind finds each
 * required child by id in a fixed order, and the private constructor stores them with the root.
 * The first id not found stops bind with a NullPointerException naming that resource. A layout
 * that drops or renames one of these ids therefore fails at inflation, never later at a field
 * access.
 */
package qrcode.barcode.scannergold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcode.barcode.scannergold.R;

/**
 * Binding for activity_create_result.
 */
public final class ActivityCreateResultBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top view must stay that type or
   * a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final Button btDownload;

  @NonNull
  public final Button btShare;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView type;

  private ActivityCreateResultBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btBack,
      @NonNull Button btDownload, @NonNull Button btShare, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull TextView textResult, @NonNull Toolbar toolbar,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btDownload = btDownload;
    this.btShare = btShare;
    this.icon = icon;
    this.image = image;
    this.textResult = textResult;
    this.toolbar = toolbar;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree for the caller to place, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up the parent's layout params, while
    // addView below does any attaching and bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_create_result, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already holds these ids; findChildViewById searches below rootView.
   */
  @NonNull
  public static ActivityCreateResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_download;
      Button btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.bt_share;
      Button btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityCreateResultBinding((LinearLayout) rootView, btBack, btDownload, btShare,
          icon, image, textResult, toolbar, type);
    }
    // For example, a layout without bt_share passes bt_back and bt_download, breaks at the third
    // lookup, and the message names bt_share; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
