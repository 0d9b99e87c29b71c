/*
 * Turns the activity_radio_main layout into typed view references. inflate creates the view tree
 * and hands its root to bind. bind looks up each required child id in a fixed order and either
 * builds the binding or throws. The constructor is private, so bind is the only way an instance
 * comes to exist, and every public field therefore holds a view that was found.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.peldaria.music.radio.R;

/**
 * Binding for the main activity: toolbar, top banner and the mini player bar. The nav host is
 * looked up by the activity itself.
 */
public final class ActivityRadioMainBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerTop;

  @NonNull
  public final LinearLayout bannerTopContainer;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imagePlayStop;

  @NonNull
  public final ImageView imagePrev;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final TextView textNowPlaying;

  @NonNull
  public final TextView textRadioName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking every child, so no argument arrives null.
   */
  private ActivityRadioMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerTop, @NonNull LinearLayout bannerTopContainer,
      @NonNull ImageView imageFav, @NonNull ImageView imageNext, @NonNull ImageView imagePlayStop,
      @NonNull ImageView imagePrev, @NonNull ImageView imageRadio,
      @NonNull ConstraintLayout playerLayout, @NonNull TextView textNowPlaying,
      @NonNull TextView textRadioName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.bannerTopContainer = bannerTopContainer;
    this.imageFav = imageFav;
    this.imageNext = imageNext;
    this.imagePlayStop = imagePlayStop;
    this.imagePrev = imagePrev;
    this.imageRadio = imageRadio;
    this.playerLayout = playerLayout;
    this.textNowPlaying = textNowPlaying;
    this.textRadioName = textRadioName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's XML layout parameters against any
   * container. Use the three-argument form when they matter.
   */
  @NonNull
  public static ActivityRadioMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed only to resolve layout parameters, with attachToParent false. When
   * attachToParent is true, parent must be non-null, because the view is added to it here.
   */
  @NonNull
  public static ActivityRadioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so that bind sees the same root in both cases.
    // Attaching is done by addView below, only when it is requested.
    View root = inflater.inflate(R.layout.activity_radio_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id, in the order below, that has no view under
   * rootView. rootView must itself be a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static ActivityRadioMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the one that was missing.
    int id;
    // Each null check breaks out of this block and skips the return, landing on the throw below.
    missingId: {
      id = R.id.banner_top;
      LinearLayout bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.banner_top_container;
      LinearLayout bannerTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerTopContainer == null) {
        break missingId;
      }

      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.image_play_stop;
      ImageView imagePlayStop = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayStop == null) {
        break missingId;
      }

      id = R.id.image_prev;
      ImageView imagePrev = ViewBindings.findChildViewById(rootView, id);
      if (imagePrev == null) {
        break missingId;
      }

      id = R.id.image_radio;
      ImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.player_layout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.text_now_playing;
      TextView textNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (textNowPlaying == null) {
        break missingId;
      }

      id = R.id.text_radio_name;
      TextView textRadioName = ViewBindings.findChildViewById(rootView, id);
      if (textRadioName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityRadioMainBinding((ConstraintLayout) rootView, bannerTop,
          bannerTopContainer, imageFav, imageNext, imagePlayStop, imagePrev, imageRadio,
          playerLayout, textNowPlaying, textRadioName, toolbar);
    }
    // Example: if image_next is absent, banner_top, banner_top_container and image_fav were found.
    // id still holds image_next, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
