/*
 * Binds the remove-item popup layout to typed fields. inflate creates the views and hands the root
 * to bind. bind looks up the guideline, two images and four text views in order and fails on the
 * first one it cannot find. Only a fully resolved set reaches the private constructor, and getRoot
 * returns the popup's ConstraintLayout root for showing in a window or container.
 */
package uk.co.peldaria.music.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioRemoveItemPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textRemove;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, so each field is non-null once the object exists.
   */
  private RadioRemoveItemPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView imageDelete, @NonNull ImageView imageMain,
      @NonNull TextView textCancel, @NonNull TextView textMessage, @NonNull TextView textRemove,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.imageDelete = imageDelete;
    this.imageMain = imageMain;
    this.textCancel = textCancel;
    this.textMessage = textMessage;
    this.textRemove = textRemove;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRemoveItemPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioRemoveItemPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the popup root itself. When attachToParent is
    // true, the root is added to parent explicitly, which needs a non-null parent.
    View root = inflater.inflate(2131558597, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRemoveItemPopupLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block gives one exit for all seven lookups. Falling out of it always means the
    // lookup named by the current id returned null.
    missingId: {
      id = 2131362176;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = 2131362204;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = 2131362209;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = 2131362539;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = 2131362546;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = 2131362550;
      TextView textRemove = ViewBindings.findChildViewById(rootView, id);
      if (textRemove == null) {
        break missingId;
      }

      id = 2131362560;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-ConstraintLayout root fails here with
      // ClassCastException after all the children were found.
      return new RadioRemoveItemPopupLayoutBinding((ConstraintLayout) rootView, guideline2,
          imageDelete, imageMain, textCancel, textMessage, textRemove, textTitle);
    }
    // The id left over from the failed lookup is turned into its resource name. For example, a
    // missing textRemove puts textRemove's id name into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
