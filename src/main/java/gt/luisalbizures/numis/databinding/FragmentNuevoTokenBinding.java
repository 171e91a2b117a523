/*
 * Binds the fragment_nuevo_token layout: five Buttons, seven TextInputEditText fields, two
 * ImageView previews, four Spinners, a MaterialToolbar and one TextView are found once and kept as
 * public final fields. Either inflate overload creates the view tree and passes its root to bind.
 * bind checks all twenty children in a fixed order before calling the private constructor. A
 * missing child aborts binding with a NullPointerException naming that ID, so no instance exists
 * with a null field.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import gt.luisalbizures.numis.R;

/**
 * ViewBinding for {@code R.layout.fragment_nuevo_token}.
 */
public final class FragmentNuevoTokenBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to CoordinatorLayout there; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnClearImg1;

  @NonNull
  public final Button btnClearImg2;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final Button btnImagen1;

  @NonNull
  public final Button btnImagen2;

  @NonNull
  public final TextInputEditText etComentarios;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etFechaAdq;

  @NonNull
  public final TextInputEditText etFechaEmision;

  @NonNull
  public final TextInputEditText etMaterial;

  @NonNull
  public final TextInputEditText etValorFacial;

  @NonNull
  public final TextInputEditText etValorNumis;

  @NonNull
  public final ImageView imgPreview1;

  @NonNull
  public final ImageView imgPreview2;

  /**
   * This class sets no adapter or selection on the four Spinners; it only finds them, and anything
   * they show has to be set by the caller after bind returns.
   */
  @NonNull
  public final Spinner spinnerConservacion;

  @NonNull
  public final Spinner spinnerEstado;

  @NonNull
  public final Spinner spinnerPais;

  @NonNull
  public final Spinner spinnerTipo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCodigoPreview;

  /**
   * Fields, constructor parameters and bind's lookups all follow the same alphabetical order; the
   * call in bind is positional, so swapping two same-typed neighbours such as btnImagen1 and
   * btnImagen2 would still compile but tie each field to the other's view.
   */
  private FragmentNuevoTokenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnClearImg1, @NonNull Button btnClearImg2, @NonNull Button btnGuardar,
      @NonNull Button btnImagen1, @NonNull Button btnImagen2,
      @NonNull TextInputEditText etComentarios, @NonNull TextInputEditText etDesc,
      @NonNull TextInputEditText etFechaAdq, @NonNull TextInputEditText etFechaEmision,
      @NonNull TextInputEditText etMaterial, @NonNull TextInputEditText etValorFacial,
      @NonNull TextInputEditText etValorNumis, @NonNull ImageView imgPreview1,
      @NonNull ImageView imgPreview2, @NonNull Spinner spinnerConservacion,
      @NonNull Spinner spinnerEstado, @NonNull Spinner spinnerPais, @NonNull Spinner spinnerTipo,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCodigoPreview) {
    this.rootView = rootView;
    this.btnClearImg1 = btnClearImg1;
    this.btnClearImg2 = btnClearImg2;
    this.btnGuardar = btnGuardar;
    this.btnImagen1 = btnImagen1;
    this.btnImagen2 = btnImagen2;
    this.etComentarios = etComentarios;
    this.etDesc = etDesc;
    this.etFechaAdq = etFechaAdq;
    this.etFechaEmision = etFechaEmision;
    this.etMaterial = etMaterial;
    this.etValorFacial = etValorFacial;
    this.etValorNumis = etValorNumis;
    this.imgPreview1 = imgPreview1;
    this.imgPreview2 = imgPreview2;
    this.spinnerConservacion = spinnerConservacion;
    this.spinnerEstado = spinnerEstado;
    this.spinnerPais = spinnerPais;
    this.spinnerTipo = spinnerTipo;
    this.toolbar = toolbar;
    this.tvCodigoPreview = tvCodigoPreview;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the CoordinatorLayout without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the root's layout_ attributes
   * then produce no layout params.
   */
  @NonNull
  public static FragmentNuevoTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNuevoTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the parent, when given, only lets the inflater create
    // matching layout params, and addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nuevo_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNuevoTokenBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a successful pass ends in the return below, and every failed lookup jumps
    // past that return to the error code after the block.
    missingId: {
      id = R.id.btnClearImg1;
      Button btnClearImg1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClearImg1 == null) {
        break missingId;
      }

      id = R.id.btnClearImg2;
      Button btnClearImg2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClearImg2 == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btnImagen1;
      Button btnImagen1 = ViewBindings.findChildViewById(rootView, id);
      if (btnImagen1 == null) {
        break missingId;
      }

      id = R.id.btnImagen2;
      Button btnImagen2 = ViewBindings.findChildViewById(rootView, id);
      if (btnImagen2 == null) {
        break missingId;
      }

      id = R.id.etComentarios;
      TextInputEditText etComentarios = ViewBindings.findChildViewById(rootView, id);
      if (etComentarios == null) {
        break missingId;
      }

      id = R.id.etDesc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etFechaAdq;
      TextInputEditText etFechaAdq = ViewBindings.findChildViewById(rootView, id);
      if (etFechaAdq == null) {
        break missingId;
      }

      id = R.id.etFechaEmision;
      TextInputEditText etFechaEmision = ViewBindings.findChildViewById(rootView, id);
      if (etFechaEmision == null) {
        break missingId;
      }

      id = R.id.etMaterial;
      TextInputEditText etMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etMaterial == null) {
        break missingId;
      }

      id = R.id.etValorFacial;
      TextInputEditText etValorFacial = ViewBindings.findChildViewById(rootView, id);
      if (etValorFacial == null) {
        break missingId;
      }

      id = R.id.etValorNumis;
      TextInputEditText etValorNumis = ViewBindings.findChildViewById(rootView, id);
      if (etValorNumis == null) {
        break missingId;
      }

      id = R.id.imgPreview1;
      ImageView imgPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview1 == null) {
        break missingId;
      }

      id = R.id.imgPreview2;
      ImageView imgPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview2 == null) {
        break missingId;
      }

      id = R.id.spinnerConservacion;
      Spinner spinnerConservacion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConservacion == null) {
        break missingId;
      }

      id = R.id.spinnerEstado;
      Spinner spinnerEstado = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstado == null) {
        break missingId;
      }

      id = R.id.spinnerPais;
      Spinner spinnerPais = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPais == null) {
        break missingId;
      }

      id = R.id.spinnerTipo;
      Spinner spinnerTipo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the other bindings in this package; findChildViewById
      // searches only below this rootView, so it returns this layout's toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCodigoPreview;
      TextView tvCodigoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoPreview == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast throws
      // ClassCastException if the inflated root is not a CoordinatorLayout.
      return new FragmentNuevoTokenBinding((CoordinatorLayout) rootView, btnClearImg1, btnClearImg2,
          btnGuardar, btnImagen1, btnImagen2, etComentarios, etDesc, etFechaAdq, etFechaEmision,
          etMaterial, etValorFacial, etValorNumis, imgPreview1, imgPreview2, spinnerConservacion,
          spinnerEstado, spinnerPais, spinnerTipo, toolbar, tvCodigoPreview);
    }
    // id still holds the ID that failed, so the message names exactly the view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
