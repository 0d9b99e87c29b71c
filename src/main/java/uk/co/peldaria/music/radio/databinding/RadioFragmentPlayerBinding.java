/*
 * Wraps the player screen's views so callers get typed, non-null references instead of calling
 * findViewById themselves. inflate builds the view tree from a fixed layout resource and passes
 * its root to bind. bind looks up each required child in a fixed order, stops at the first one
 * that is missing, and reports that view's resource name rather than returning a partial binding.
 * The private constructor only stores what bind found, and getRoot hands the top ConstraintLayout
 * to the host.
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

public final class RadioFragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imagePlayStop;

  @NonNull
  public final ImageView imagePrev;

  /**
   * This is the same object as rootView: bind casts the root itself rather than searching for a
   * child, so this field and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final TextView textBrowse;

  @NonNull
  public final TextView textRadioName;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every field was
   * checked for null first.
   */
  private RadioFragmentPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ImageView imageBack, @NonNull ImageView imageFav, @NonNull ImageView imageNext,
      @NonNull ImageView imagePlayStop, @NonNull ImageView imagePrev,
      @NonNull ConstraintLayout playerLayout, @NonNull TextView textBrowse,
      @NonNull TextView textRadioName) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imageBack = imageBack;
    this.imageFav = imageFav;
    this.imageNext = imageNext;
    this.imagePlayStop = imagePlayStop;
    this.imagePrev = imagePrev;
    this.playerLayout = playerLayout;
    this.textBrowse = textBrowse;
    this.textRadioName = textRadioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so inflate returns the new root
    // instead of the parent. The parent still supplies layout params, and the root is added by
    // hand below.
    View root = inflater.inflate(2131558596, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFragmentPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out to the throw below with id still set to the view that was
    // missing, so only a complete set of views reaches the return.
    missingId: {
      id = 2131362177;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = 2131362201;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = 2131362205;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = 2131362211;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = 2131362213;
      ImageView imagePlayStop = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayStop == null) {
        break missingId;
      }

      id = 2131362214;
      ImageView imagePrev = ViewBindings.findChildViewById(rootView, id);
      if (imagePrev == null) {
        break missingId;
      }

      // No lookup is done here. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout playerLayout = (ConstraintLayout) rootView;

      id = 2131362538;
      TextView textBrowse = ViewBindings.findChildViewById(rootView, id);
      if (textBrowse == null) {
        break missingId;
      }

      id = 2131362549;
      TextView textRadioName = ViewBindings.findChildViewById(rootView, id);
      if (textRadioName == null) {
        break missingId;
      }

      return new RadioFragmentPlayerBinding((ConstraintLayout) rootView, guideline3, imageBack,
          imageFav, imageNext, imagePlayStop, imagePrev, playerLayout, textBrowse, textRadioName);
    }
    // For example, if imageNext is absent, the first three lookups succeed and id still holds the
    // imageNext id when the loop breaks, so that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
