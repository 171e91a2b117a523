/*
 * Binds the item_token layout, whose root is a MaterialCardView, and exposes an avatar ImageView
 * and six TextViews as public final fields. inflate builds the view tree and hands it to bind,
 * which checks the seven child ids in declaration order. It constructs the holder only when all
 * seven are present; otherwise it throws a NullPointerException carrying the name of the first
 * missing id.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import gt.luisalbizures.numis.R;

public final class ItemTokenBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvConservacion;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvTipo;

  /**
   * Only bind calls this constructor, so every field is non-null once an instance exists.
   */
  private ItemTokenBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAvatar, @NonNull TextView tvCodigo, @NonNull TextView tvConservacion,
      @NonNull TextView tvDesc, @NonNull TextView tvEstado, @NonNull TextView tvTipo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAvatar = tvAvatar;
    this.tvCodigo = tvCodigo;
    this.tvConservacion = tvConservacion;
    this.tvDesc = tvDesc;
    this.tvEstado = tvEstado;
    this.tvTipo = tvTipo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens through addView only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; reaching the return means all seven views were found.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvConservacion;
      TextView tvConservacion = ViewBindings.findChildViewById(rootView, id);
      if (tvConservacion == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvTipo;
      TextView tvTipo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or the cast throws ClassCastException after all
      // lookups have succeeded.
      return new ItemTokenBinding((MaterialCardView) rootView, ivAvatar, tvAvatar, tvCodigo,
          tvConservacion, tvDesc, tvEstado, tvTipo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
