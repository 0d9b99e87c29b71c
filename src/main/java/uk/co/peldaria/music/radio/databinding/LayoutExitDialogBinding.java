/*
 * Binds the layout_exit_dialog layout. inflate builds the views without attaching and hands the
 * root to bind. bind needs text_cancel and text_continue under the root, and throws
 * NullPointerException naming the first one that is absent.
 */
package uk.co.peldaria.music.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.peldaria.music.radio.R;

/**
 * Binding for the exit dialog: a cancel text and a continue text under a LinearLayout root.
 */
public final class LayoutExitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textContinue;

  /**
   * Only bind reaches this, with both text views found.
   */
  private LayoutExitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textContinue) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textContinue = textContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the inflater does not apply the root's layout parameters from XML.
   */
  @NonNull
  public static LayoutExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order text_cancel, then text_continue. The root must be a LinearLayout, or
   * the cast before the return throws ClassCastException.
   */
  @NonNull
  public static LayoutExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_continue;
      TextView textContinue = ViewBindings.findChildViewById(rootView, id);
      if (textContinue == null) {
        break missingId;
      }

      return new LayoutExitDialogBinding((LinearLayout) rootView, textCancel, textContinue);
    }
    // Example: a layout lacking text_continue passes the first check and breaks at the second. The
    // message names text_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
