/*
 * Inflates or binds the rating dialog layout and exposes its inner container, two buttons, rating
 * bar and message text as typed fields. Each inflate overload creates the view tree from the
 * dialog layout and passes its root to bind. bind resolves the five required children by id in a
 * fixed order, then either constructs the binding through the private constructor or throws on the
 * first child it cannot find.
 */
package qrcode.barcode.scannergold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcode.barcode.scannergold.R;

public final class DialogRatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutRate;

  @NonNull
  public final AppCompatButton maybe;

  @NonNull
  public final AppCompatButton never;

  @NonNull
  public final AppCompatRatingBar rateStar;

  @NonNull
  public final TextView rdMsg;

  private DialogRatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutRate, @NonNull AppCompatButton maybe,
      @NonNull AppCompatButton never, @NonNull AppCompatRatingBar rateStar,
      @NonNull TextView rdMsg) {
    this.rootView = rootView;
    this.linearLayoutRate = linearLayoutRate;
    this.maybe = maybe;
    this.never = never;
    this.rateStar = rateStar;
    this.rdMsg = rdMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the explicit addView below does it instead and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id in "id".
    int id;
    missingId: {
      // If linearLayoutRate and maybe are found but never is not, the break leaves id at
      // R.id.never and that name appears in the exception.
      id = R.id.linear_layout_rate;
      LinearLayout linearLayoutRate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRate == null) {
        break missingId;
      }

      id = R.id.maybe;
      AppCompatButton maybe = ViewBindings.findChildViewById(rootView, id);
      if (maybe == null) {
        break missingId;
      }

      id = R.id.never;
      AppCompatButton never = ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      id = R.id.rate_star;
      AppCompatRatingBar rateStar = ViewBindings.findChildViewById(rootView, id);
      if (rateStar == null) {
        break missingId;
      }

      id = R.id.rd_msg;
      TextView rdMsg = ViewBindings.findChildViewById(rootView, id);
      if (rdMsg == null) {
        break missingId;
      }

      return new DialogRatBinding((LinearLayout) rootView, linearLayoutRate, maybe, never, rateStar,
          rdMsg);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
