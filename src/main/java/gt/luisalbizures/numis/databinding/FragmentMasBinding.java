/*
 * Wraps the fragment_mas layout and exposes its toolbar, nine LinearLayout rows and cards, and
 * four TextViews as final fields. Control runs from either inflate overload into bind, which looks
 * up all fourteen children in a fixed order. bind reaches the private constructor only once every
 * lookup has succeeded. If any child is absent, bind stops at the first gap and throws a
 * NullPointerException carrying that ID's resource name, so a layout edit that renames or drops
 * one of these IDs fails at bind time rather than as a later null dereference.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import gt.luisalbizures.numis.R;

/**
 * ViewBinding for {@code R.layout.fragment_mas}.
 */
public final class FragmentMasBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CoordinatorLayout because bind casts the root to that class,
   * which throws ClassCastException if the layout's top element is another type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every view field is final and set only by the private constructor, which bind calls after
   * confirming each lookup returned non-null, so the NonNull marks hold for any instance of this
   * class.
   */
  @NonNull
  public final LinearLayout cardPerfil;

  @NonNull
  public final LinearLayout itemAcercaDe;

  @NonNull
  public final LinearLayout itemBackupExportar;

  @NonNull
  public final LinearLayout itemBackupRestaurar;

  @NonNull
  public final LinearLayout itemCalificar;

  @NonNull
  public final LinearLayout itemCompartir;

  @NonNull
  public final LinearLayout itemEnviarFeedback;

  @NonNull
  public final LinearLayout itemModoOscuro;

  @NonNull
  public final LinearLayout itemPrivacidad;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMasAvatar;

  @NonNull
  public final TextView tvMasNombre;

  @NonNull
  public final TextView tvMasSubtitulo;

  @NonNull
  public final TextView tvMasTemaValor;

  /**
   * Takes the views in the same order bind finds them; it does no checks of its own and relies on
   * bind for non-null arguments.
   */
  private FragmentMasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cardPerfil, @NonNull LinearLayout itemAcercaDe,
      @NonNull LinearLayout itemBackupExportar, @NonNull LinearLayout itemBackupRestaurar,
      @NonNull LinearLayout itemCalificar, @NonNull LinearLayout itemCompartir,
      @NonNull LinearLayout itemEnviarFeedback, @NonNull LinearLayout itemModoOscuro,
      @NonNull LinearLayout itemPrivacidad, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvMasAvatar, @NonNull TextView tvMasNombre,
      @NonNull TextView tvMasSubtitulo, @NonNull TextView tvMasTemaValor) {
    this.rootView = rootView;
    this.cardPerfil = cardPerfil;
    this.itemAcercaDe = itemAcercaDe;
    this.itemBackupExportar = itemBackupExportar;
    this.itemBackupRestaurar = itemBackupRestaurar;
    this.itemCalificar = itemCalificar;
    this.itemCompartir = itemCompartir;
    this.itemEnviarFeedback = itemEnviarFeedback;
    this.itemModoOscuro = itemModoOscuro;
    this.itemPrivacidad = itemPrivacidad;
    this.toolbar = toolbar;
    this.tvMasAvatar = tvMasAvatar;
    this.tvMasNombre = tvMasNombre;
    this.tvMasSubtitulo = tvMasSubtitulo;
    this.tvMasTemaValor = tvMasTemaValor;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is left unattached.
   */
  @NonNull
  public static FragmentMasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // when attachToParent is true the root is added by addView afterwards, before its children are
    // bound.
    View root = inflater.inflate(R.layout.fragment_mas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom in the order below; with two IDs missing, say itemCalificar and
    // toolbar, the break at itemCalificar fires first, so the message names only itemCalificar.
    missingId: {
      id = R.id.cardPerfil;
      LinearLayout cardPerfil = ViewBindings.findChildViewById(rootView, id);
      if (cardPerfil == null) {
        break missingId;
      }

      id = R.id.itemAcercaDe;
      LinearLayout itemAcercaDe = ViewBindings.findChildViewById(rootView, id);
      if (itemAcercaDe == null) {
        break missingId;
      }

      id = R.id.itemBackupExportar;
      LinearLayout itemBackupExportar = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupExportar == null) {
        break missingId;
      }

      id = R.id.itemBackupRestaurar;
      LinearLayout itemBackupRestaurar = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupRestaurar == null) {
        break missingId;
      }

      id = R.id.itemCalificar;
      LinearLayout itemCalificar = ViewBindings.findChildViewById(rootView, id);
      if (itemCalificar == null) {
        break missingId;
      }

      id = R.id.itemCompartir;
      LinearLayout itemCompartir = ViewBindings.findChildViewById(rootView, id);
      if (itemCompartir == null) {
        break missingId;
      }

      id = R.id.itemEnviarFeedback;
      LinearLayout itemEnviarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemEnviarFeedback == null) {
        break missingId;
      }

      id = R.id.itemModoOscuro;
      LinearLayout itemModoOscuro = ViewBindings.findChildViewById(rootView, id);
      if (itemModoOscuro == null) {
        break missingId;
      }

      id = R.id.itemPrivacidad;
      LinearLayout itemPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacidad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMasAvatar;
      TextView tvMasAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvMasAvatar == null) {
        break missingId;
      }

      id = R.id.tvMasNombre;
      TextView tvMasNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvMasNombre == null) {
        break missingId;
      }

      id = R.id.tvMasSubtitulo;
      TextView tvMasSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvMasSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvMasTemaValor;
      TextView tvMasTemaValor = ViewBindings.findChildViewById(rootView, id);
      if (tvMasTemaValor == null) {
        break missingId;
      }

      return new FragmentMasBinding((CoordinatorLayout) rootView, cardPerfil, itemAcercaDe,
          itemBackupExportar, itemBackupRestaurar, itemCalificar, itemCompartir, itemEnviarFeedback,
          itemModoOscuro, itemPrivacidad, toolbar, tvMasAvatar, tvMasNombre, tvMasSubtitulo,
          tvMasTemaValor);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; this line
    // is reached only through a break, so id holds the ID of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
