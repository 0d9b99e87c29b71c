/*
 * Wraps a popup layout whose root LinearLayout is the only view exposed. inflate creates it, bind
 * checks the root and casts it, and getRoot returns it.
 */
package uk.co.peldaria.music.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RadioToolbarPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RadioToolbarPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioToolbarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioToolbarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the popup root itself. Attaching is done explicitly
    // only when attachToParent is true.
    View root = inflater.inflate(2131558600, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioToolbarPopupBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this is the only check, and it rejects a null root with
    // a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new RadioToolbarPopupBinding((LinearLayout) rootView);
  }
}
