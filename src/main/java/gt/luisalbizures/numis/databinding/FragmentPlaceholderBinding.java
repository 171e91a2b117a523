/*
 * Holds typed references to the views of the fragment_placeholder layout: a CoordinatorLayout root
 * with an icon, a toolbar and a subtitle text. Both inflate overloads end in bind, which looks up
 * each child by id and either builds the holder or throws, naming the first absent id.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import gt.luisalbizures.numis.R;

public final class FragmentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivPlaceholderIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPlaceholderSub;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentPlaceholderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivPlaceholderIcon, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvPlaceholderSub) {
    this.rootView = rootView;
    this.ivPlaceholderIcon = ivPlaceholderIcon;
    this.toolbar = toolbar;
    this.tvPlaceholderSub = tvPlaceholderSub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and the view
    // is added by hand below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view; e.g. if
    // the icon is found but the toolbar is not, the message names R.id.toolbar and the subtitle is
    // never looked up.
    missingId: {
      id = R.id.ivPlaceholderIcon;
      ImageView ivPlaceholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderSub;
      TextView tvPlaceholderSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderSub == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new FragmentPlaceholderBinding((CoordinatorLayout) rootView, ivPlaceholderIcon,
          toolbar, tvPlaceholderSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
