/*
 * Binds one country row to typed fields. inflate creates the row's views, and bind resolves three
 * images and two text views under the root. A missing child aborts with an exception naming it,
 * and getRoot exposes the row's ConstraintLayout.
 */
package uk.co.peldaria.music.radio.databinding;

import admost.sdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioRowCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRightTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textCountryName;

  @NonNull
  public final TextView textStationCount;

  private RadioRowCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRightTop, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull TextView textCountryName, @NonNull TextView textStationCount) {
    this.rootView = rootView;
    this.imageRightTop = imageRightTop;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textCountryName = textCountryName;
    this.textStationCount = textStationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the return value as the row root. The optional addView
   * attaches it only when asked and needs parent to be non-null.
   */
  @NonNull
  public static RadioRowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558598, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowCountryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks to the throw with id still naming the missing view. All five must be
    // found before the constructor runs.
    missingId: {
      id = 2131362216;
      ImageView imageRightTop = ViewBindings.findChildViewById(rootView, id);
      if (imageRightTop == null) {
        break missingId;
      }

      // This id comes from the imported R class rather than a literal, but it is looked up and
      // checked exactly like the others.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362199;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362541;
      TextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      id = 2131362558;
      TextView textStationCount = ViewBindings.findChildViewById(rootView, id);
      if (textStationCount == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException after every child was found.
      return new RadioRowCountryBinding((ConstraintLayout) rootView, imageRightTop, imageView,
          imageView2, textCountryName, textStationCount);
    }
    // The resource name of the last id tried is the view that was absent. For example, a missing
    // textStationCount yields its name after the other four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
