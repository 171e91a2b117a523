/*
 * Gives typed access to the fragment_perfil layout's save button, five EditText fields, toolbar
 * and avatar TextView. inflate creates the view tree, and bind resolves the eight children by ID
 * in a fixed order. bind builds the binding only when all eight are present; otherwise it throws a
 * NullPointerException with the first missing ID's resource name.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import gt.luisalbizures.numis.R;

/**
 * ViewBinding for {@code R.layout.fragment_perfil}.
 */
public final class FragmentPerfilBinding implements ViewBinding {
  /**
   * bind stores the view it was given here after casting it to CoordinatorLayout; a root of
   * another type fails that cast with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnPerfilGuardar;

  @NonNull
  public final EditText etPerfilAlias;

  @NonNull
  public final EditText etPerfilCelular;

  @NonNull
  public final EditText etPerfilEmail;

  @NonNull
  public final EditText etPerfilMoneda;

  @NonNull
  public final EditText etPerfilNombre;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPerfilAvatar;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentPerfilBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPerfilGuardar, @NonNull EditText etPerfilAlias,
      @NonNull EditText etPerfilCelular, @NonNull EditText etPerfilEmail,
      @NonNull EditText etPerfilMoneda, @NonNull EditText etPerfilNombre,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvPerfilAvatar) {
    this.rootView = rootView;
    this.btnPerfilGuardar = btnPerfilGuardar;
    this.etPerfilAlias = etPerfilAlias;
    this.etPerfilCelular = etPerfilCelular;
    this.etPerfilEmail = etPerfilEmail;
    this.etPerfilMoneda = etPerfilMoneda;
    this.etPerfilNombre = etPerfilNombre;
    this.toolbar = toolbar;
    this.tvPerfilAvatar = tvPerfilAvatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the parent only supplies layout params, and addView adds the root
   * when attachToParent is true, before bind runs.
   */
  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lost etPerfilEmail, the first three lookups succeed, id becomes
    // R.id.etPerfilEmail, that lookup returns null, and the break leads to a message ending in
    // id/etPerfilEmail.
    missingId: {
      id = R.id.btnPerfilGuardar;
      MaterialButton btnPerfilGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnPerfilGuardar == null) {
        break missingId;
      }

      id = R.id.etPerfilAlias;
      EditText etPerfilAlias = ViewBindings.findChildViewById(rootView, id);
      if (etPerfilAlias == null) {
        break missingId;
      }

      id = R.id.etPerfilCelular;
      EditText etPerfilCelular = ViewBindings.findChildViewById(rootView, id);
      if (etPerfilCelular == null) {
        break missingId;
      }

      id = R.id.etPerfilEmail;
      EditText etPerfilEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPerfilEmail == null) {
        break missingId;
      }

      id = R.id.etPerfilMoneda;
      EditText etPerfilMoneda = ViewBindings.findChildViewById(rootView, id);
      if (etPerfilMoneda == null) {
        break missingId;
      }

      id = R.id.etPerfilNombre;
      EditText etPerfilNombre = ViewBindings.findChildViewById(rootView, id);
      if (etPerfilNombre == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPerfilAvatar;
      TextView tvPerfilAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfilAvatar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the five EditTexts share a type,
      // so a swap among them would compile but bind the wrong fields.
      return new FragmentPerfilBinding((CoordinatorLayout) rootView, btnPerfilGuardar,
          etPerfilAlias, etPerfilCelular, etPerfilEmail, etPerfilMoneda, etPerfilNombre, toolbar,
          tvPerfilAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
