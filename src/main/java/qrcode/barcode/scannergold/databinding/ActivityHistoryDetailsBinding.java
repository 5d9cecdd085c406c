/*
 * Binds activity_history_details to typed fields for a details screen: inflate creates the views,
 * bind finds each required child by id, and the constructor stores them with the root. Lookups run
 * in a fixed order, and the first absent id aborts with a NullPointerException carrying its
 * resource name, so a binding object never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcode.barcode.scannergold.R;

/**
 * Binding for activity_history_details.
 */
public final class ActivityHistoryDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts rootView to LinearLayout, so a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final Button btCopy;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btOpen;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  /**
   * Only the view is found here; its adapter and layout manager are left for the screen to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView type;

  private ActivityHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btBack,
      @NonNull Button btCopy, @NonNull Button btDelete, @NonNull Button btOpen,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull TextView textResult, @NonNull Toolbar toolbar, @NonNull TextView type) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btCopy = btCopy;
    this.btDelete = btDelete;
    this.btOpen = btOpen;
    this.date = date;
    this.icon = icon;
    this.recyclerView = recyclerView;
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
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form; the caller places the returned root, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by inflate, so the layout's own root
    // always reaches bind.
    View root = inflater.inflate(R.layout.activity_history_details, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it holds all ten ids.
   */
  @NonNull
  public static ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_copy;
      Button btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_open;
      Button btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ActivityHistoryDetailsBinding((LinearLayout) rootView, btBack, btCopy, btDelete,
          btOpen, date, icon, recyclerView, textResult, toolbar, type);
    }
    // The label exits with id set to the failed lookup. For example, a layout missing bt_open
    // stops after bt_back, bt_copy and bt_delete were found, and the message names bt_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
