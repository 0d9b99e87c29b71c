/*
 * Binds the fragment_settings layout, whose root must be a LinearLayout holding btn_ad_settings
 * and switch_notif. inflate creates the views unattached and passes them to bind. bind builds the
 * binding, or throws naming the missing id.
 */
package uk.co.peldaria.music.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.peldaria.music.radio.R;

/**
 * Binding for the settings screen: the static-notification switch and the ad-settings button.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdSettings;

  @NonNull
  public final SwitchCompat switchNotif;

  /**
   * Called only from bind, once both views were found.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdSettings,
      @NonNull SwitchCompat switchNotif) {
    this.rootView = rootView;
    this.btnAdSettings = btnAdSettings;
    this.switchNotif = switchNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's XML layout parameters.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters. The view is added to it only when attachToParent is
   * true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_ad_settings is checked first, so if both ids are missing, only it is named in the
   * exception.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ad_settings;
      Button btnAdSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAdSettings == null) {
        break missingId;
      }

      id = R.id.switch_notif;
      SwitchCompat switchNotif = ViewBindings.findChildViewById(rootView, id);
      if (switchNotif == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, btnAdSettings, switchNotif);
    }
    // id still holds the lookup that failed, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
