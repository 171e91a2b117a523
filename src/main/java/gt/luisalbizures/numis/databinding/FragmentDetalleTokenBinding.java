/*
 * Holds typed references to the twenty-four views of the fragment_detalle_token layout under a
 * CoordinatorLayout root. These are six Buttons, seven TextInputEditTexts, two ImageViews, one
 * LinearLayout, three Spinners, one MaterialToolbar and four TextViews. The inflate overloads
 * produce the root view and hand it to bind. bind resolves every child ID in order and throws on
 * the first one it cannot find, so a binding either holds all twenty-four views or is never
 * created.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import gt.luisalbizures.numis.R;

/**
 * ViewBinding class for fragment_detalle_token.xml
 */
public final class FragmentDetalleTokenBinding implements ViewBinding {
  /**
   * getRoot returns this field as a CoordinatorLayout rather than a plain View.
   */
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and set only through bind, so none is null once a binding exists.
   */
  public final Button btnCambiarImg1;

  public final Button btnCambiarImg2;

  public final Button btnCancelar;

  public final Button btnClearImg1;

  public final Button btnClearImg2;

  public final Button btnGuardar;

  public final TextInputEditText etComentarios;

  public final TextInputEditText etDesc;

  public final TextInputEditText etFechaAdq;

  public final TextInputEditText etFechaEmision;

  public final TextInputEditText etMaterial;

  public final TextInputEditText etValorFacial;

  public final TextInputEditText etValorNumis;

  /**
   * imgDetalle1, btnCambiarImg1 and btnClearImg1 carry suffix 1, and their counterparts carry
   * suffix 2. The suffixes must line up in bind's constructor call, or one image's buttons end up
   * referenced beside the other image.
   */
  public final ImageView imgDetalle1;

  public final ImageView imgDetalle2;

  /**
   * bind requires this container like any other view, so the layout must always include it; its
   * visibility is not checked.
   */
  public final LinearLayout paisEditContainer;

  public final Spinner spinnerConservacion;

  public final Spinner spinnerEstado;

  public final Spinner spinnerPaisEdit;

  /**
   * Uses R.id.toolbar, the same ID name as in the fragment_feedback layout. Each lookup is
   * confined to the given root, so the two bindings do not interfere.
   */
  public final MaterialToolbar toolbar;

  public final TextView tvCodigoHeader;

  public final TextView tvIdInterno;

  public final TextView tvPaisHeader;

  public final TextView tvTipoHeader;

  /**
   * Private, and the long positional parameter list is filled only by bind.
   */
  private FragmentDetalleTokenBinding(CoordinatorLayout rootView,
      Button btnCambiarImg1, Button btnCambiarImg2, Button btnCancelar,
      Button btnClearImg1, Button btnClearImg2, Button btnGuardar,
      TextInputEditText etComentarios, TextInputEditText etDesc,
      TextInputEditText etFechaAdq, TextInputEditText etFechaEmision,
      TextInputEditText etMaterial, TextInputEditText etValorFacial,
      TextInputEditText etValorNumis, ImageView imgDetalle1,
      ImageView imgDetalle2, LinearLayout paisEditContainer,
      Spinner spinnerConservacion, Spinner spinnerEstado,
      Spinner spinnerPaisEdit, MaterialToolbar toolbar,
      TextView tvCodigoHeader, TextView tvIdInterno, TextView tvPaisHeader,
      TextView tvTipoHeader) {
    this.rootView = rootView;
    this.btnCambiarImg1 = btnCambiarImg1;
    this.btnCambiarImg2 = btnCambiarImg2;
    this.btnCancelar = btnCancelar;
    this.btnClearImg1 = btnClearImg1;
    this.btnClearImg2 = btnClearImg2;
    this.btnGuardar = btnGuardar;
    this.etComentarios = etComentarios;
    this.etDesc = etDesc;
    this.etFechaAdq = etFechaAdq;
    this.etFechaEmision = etFechaEmision;
    this.etMaterial = etMaterial;
    this.etValorFacial = etValorFacial;
    this.etValorNumis = etValorNumis;
    this.imgDetalle1 = imgDetalle1;
    this.imgDetalle2 = imgDetalle2;
    this.paisEditContainer = paisEditContainer;
    this.spinnerConservacion = spinnerConservacion;
    this.spinnerEstado = spinnerEstado;
    this.spinnerPaisEdit = spinnerPaisEdit;
    this.toolbar = toolbar;
    this.tvCodigoHeader = tvCodigoHeader;
    this.tvIdInterno = tvIdInterno;
    this.tvPaisHeader = tvPaisHeader;
    this.tvTipoHeader = tvTipoHeader;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentDetalleTokenBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent drops the root's XML layout params, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  public static FragmentDetalleTokenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; with true
    // it would return parent instead. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detalle_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDetalleTokenBinding bind(View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      // Checks run top to bottom in declaration order, and id always holds the ID of the lookup
      // that just ran. A break therefore reports exactly the view that failed.
      id = R.id.btnCambiarImg1;
      Button btnCambiarImg1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarImg1 == null) {
        break missingId;
      }

      id = R.id.btnCambiarImg2;
      Button btnCambiarImg2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarImg2 == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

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

      id = R.id.imgDetalle1;
      ImageView imgDetalle1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDetalle1 == null) {
        break missingId;
      }

      id = R.id.imgDetalle2;
      ImageView imgDetalle2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDetalle2 == null) {
        break missingId;
      }

      id = R.id.paisEditContainer;
      LinearLayout paisEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (paisEditContainer == null) {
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

      id = R.id.spinnerPaisEdit;
      Spinner spinnerPaisEdit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaisEdit == null) {
        break missingId;
      }

      // The toolbar is checked after the spinners, so a layout missing both spinnerEstado and
      // toolbar reports only spinnerEstado.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCodigoHeader;
      TextView tvCodigoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoHeader == null) {
        break missingId;
      }

      id = R.id.tvIdInterno;
      TextView tvIdInterno = ViewBindings.findChildViewById(rootView, id);
      if (tvIdInterno == null) {
        break missingId;
      }

      id = R.id.tvPaisHeader;
      TextView tvPaisHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaisHeader == null) {
        break missingId;
      }

      id = R.id.tvTipoHeader;
      TextView tvTipoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoHeader == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's order. Many neighbours share a
      // type, so a swap such as imgDetalle1 with imgDetalle2 compiles yet binds the wrong view.
      // The cast throws ClassCastException unless the layout root is a CoordinatorLayout.
      return new FragmentDetalleTokenBinding((CoordinatorLayout) rootView, btnCambiarImg1,
          btnCambiarImg2, btnCancelar, btnClearImg1, btnClearImg2, btnGuardar, etComentarios,
          etDesc, etFechaAdq, etFechaEmision, etMaterial, etValorFacial, etValorNumis, imgDetalle1,
          imgDetalle2, paisEditContainer, spinnerConservacion, spinnerEstado, spinnerPaisEdit,
          toolbar, tvCodigoHeader, tvIdInterno, tvPaisHeader, tvTipoHeader);
    }
    // getResourceName returns the full package:type/entry name, so the exception message
    // identifies the missing view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
