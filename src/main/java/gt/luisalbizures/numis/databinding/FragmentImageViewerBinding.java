/*
 * Keeps typed references to the close button, hint text and ZoomableImageView of the
 * fragment_image_viewer layout so callers skip repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by ID and builds the binding, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.luisalbizures.numis.R;
import gt.luisalbizures.numis.ui.viewer.ZoomableImageView;

/**
 * ViewBinding for {@code R.layout.fragment_image_viewer}.
 */
public final class FragmentImageViewerBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so a layout whose top element is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ZoomableImageView zoomImage;

  private FragmentImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull TextView tvHint, @NonNull ZoomableImageView zoomImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvHint = tvHint;
    this.zoomImage = zoomImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; adding happens separately below.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a break leaves this block, id holds the
    // ID of the view that was missing.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.zoomImage;
      ZoomableImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      return new FragmentImageViewerBinding((FrameLayout) rootView, btnClose, tvHint, zoomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
