/*
 * Binds one station row, whose root is a LinearLayout, to its favourite icon, play/stop image and
 * name text. inflate creates the row and passes it to bind. bind resolves the three children in
 * order and throws on the first missing one, naming it, while getRoot returns the LinearLayout for
 * use as the row view.
 */
package uk.co.peldaria.music.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioRowStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFavIcon;

  @NonNull
  public final ImageView imagePlayStop;

  @NonNull
  public final TextView textStationName;

  private RadioRowStationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFavIcon,
      @NonNull ImageView imagePlayStop, @NonNull TextView textStationName) {
    this.rootView = rootView;
    this.imageFavIcon = imageFavIcon;
    this.imagePlayStop = imagePlayStop;
    this.textStationName = textStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioRowStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root, not the parent, is what bind receives. Attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(2131558599, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowStationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A null result from any lookup jumps to the throw with id still holding the failed id. Only
    // when all three are found does control reach the return.
    missingId: {
      id = 2131362206;
      ImageView imageFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFavIcon == null) {
        break missingId;
      }

      // This id value is also used for imagePlayStop in RadioFragmentPlayerBinding. Each search is
      // limited to its own rootView, so the two lookups do not interfere.
      id = 2131362213;
      ImageView imagePlayStop = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayStop == null) {
        break missingId;
      }

      id = 2131362559;
      TextView textStationName = ViewBindings.findChildViewById(rootView, id);
      if (textStationName == null) {
        break missingId;
      }

      return new RadioRowStationBinding((LinearLayout) rootView, imageFavIcon, imagePlayStop,
          textStationName);
    }
    // For example, if textStationName is missing, the first two lookups pass and its id's resource
    // name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
