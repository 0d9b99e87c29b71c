/*
 * Binds the radio_base_list layout. inflate creates the views unattached and passes the root to
 * bind. bind looks up five child ids in order, then either returns a binding holding all of them
 * or throws for the first one absent. The root must be a ConstraintLayout. Fields are final and
 * set only by the private constructor.
 */
package uk.co.peldaria.music.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.peldaria.music.radio.R;

/**
 * Binding for the shared list screen: the list, its spinner and the empty-state block.
 */
public final class RadioBaseListBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyFavRecent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewBase;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textStartBrowsing;

  /**
   * Only bind calls this, after all five lookups succeeded.
   */
  private RadioBaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutEmptyFavRecent, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewBase, @NonNull TextView textEmpty,
      @NonNull TextView textStartBrowsing) {
    this.rootView = rootView;
    this.layoutEmptyFavRecent = layoutEmptyFavRecent;
    this.progressBar = progressBar;
    this.recyclerViewBase = recyclerViewBase;
    this.textEmpty = textEmpty;
    this.textStartBrowsing = textStartBrowsing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent here, not by the inflater, and only when attachToParent is true.
   * parent must then be non-null.
   */
  @NonNull
  public static RadioBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks is layout_empty_fav_recent, progress_bar, recycler_view_base, text_empty,
   * then text_start_browsing. The first missing one is reported.
   */
  @NonNull
  public static RadioBaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block early, skipping the constructor call and reaching the throw.
    missingId: {
      id = R.id.layout_empty_fav_recent;
      LinearLayout layoutEmptyFavRecent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyFavRecent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_base;
      RecyclerView recyclerViewBase = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBase == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_start_browsing;
      TextView textStartBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (textStartBrowsing == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ids were found.
      return new RadioBaseListBinding((ConstraintLayout) rootView, layoutEmptyFavRecent,
          progressBar, recyclerViewBase, textEmpty, textStartBrowsing);
    }
    // Example: if progress_bar is absent, only layout_empty_fav_recent was found, and the message
    // names progress_bar by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
