/*
 * Holds typed references to the fragment_dashboard layout's views: a CoordinatorLayout root, five
 * MaterialCardViews, one ExtendedFloatingActionButton and seven TextViews. Construction goes
 * through bind, which looks up all thirteen child IDs in a fixed order and builds the binding only
 * when every one is present. The inflate overloads just produce a root view and delegate to bind.
 * Callers then read the public final fields, which never change for the life of the binding.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import gt.luisalbizures.numis.R;

/**
 * ViewBinding class for fragment_dashboard.xml
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower CoordinatorLayout type
   * instead of a plain View.
   */
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is set once by bind and is never null, since bind throws rather than
   * build a binding with a missing view.
   */
  public final MaterialCardView cardBilletes;

  public final MaterialCardView cardMedallas;

  public final MaterialCardView cardMonedas;

  public final MaterialCardView cardReserva;

  public final MaterialCardView cardTotal;

  public final ExtendedFloatingActionButton fabNuevo;

  public final TextView tvBilletes;

  public final TextView tvMedallas;

  public final TextView tvMonedas;

  public final TextView tvReserva;

  public final TextView tvSubtitle;

  public final TextView tvTotal;

  public final TextView tvValorTotal;

  /**
   * Private, so the non-null guarantee on the fields cannot be bypassed.
   */
  private FragmentDashboardBinding(CoordinatorLayout rootView,
      MaterialCardView cardBilletes, MaterialCardView cardMedallas,
      MaterialCardView cardMonedas, MaterialCardView cardReserva,
      MaterialCardView cardTotal, ExtendedFloatingActionButton fabNuevo,
      TextView tvBilletes, TextView tvMedallas, TextView tvMonedas,
      TextView tvReserva, TextView tvSubtitle, TextView tvTotal,
      TextView tvValorTotal) {
    this.rootView = rootView;
    this.cardBilletes = cardBilletes;
    this.cardMedallas = cardMedallas;
    this.cardMonedas = cardMonedas;
    this.cardReserva = cardReserva;
    this.cardTotal = cardTotal;
    this.fabNuevo = fabNuevo;
    this.tvBilletes = tvBilletes;
    this.tvMedallas = tvMedallas;
    this.tvMonedas = tvMonedas;
    this.tvReserva = tvReserva;
    this.tvSubtitle = tvSubtitle;
    this.tvTotal = tvTotal;
    this.tvValorTotal = tvValorTotal;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped; use the three-argument form
    // when the container is known.
    return inflate(inflater, null, false);
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the inflated root rather than parent,
    // and bind receives the right view. Attaching, when requested, happens on the next line.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDashboardBinding bind(View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      id = R.id.cardBilletes;
      // Lookups run in declaration order. The first one that returns null jumps past the
      // constructor while id still holds that view's resource ID.
      MaterialCardView cardBilletes = ViewBindings.findChildViewById(rootView, id);
      if (cardBilletes == null) {
        break missingId;
      }

      id = R.id.cardMedallas;
      MaterialCardView cardMedallas = ViewBindings.findChildViewById(rootView, id);
      if (cardMedallas == null) {
        break missingId;
      }

      id = R.id.cardMonedas;
      MaterialCardView cardMonedas = ViewBindings.findChildViewById(rootView, id);
      if (cardMonedas == null) {
        break missingId;
      }

      id = R.id.cardReserva;
      MaterialCardView cardReserva = ViewBindings.findChildViewById(rootView, id);
      if (cardReserva == null) {
        break missingId;
      }

      id = R.id.cardTotal;
      MaterialCardView cardTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardTotal == null) {
        break missingId;
      }

      id = R.id.fabNuevo;
      ExtendedFloatingActionButton fabNuevo = ViewBindings.findChildViewById(rootView, id);
      if (fabNuevo == null) {
        break missingId;
      }

      id = R.id.tvBilletes;
      TextView tvBilletes = ViewBindings.findChildViewById(rootView, id);
      if (tvBilletes == null) {
        break missingId;
      }

      id = R.id.tvMedallas;
      TextView tvMedallas = ViewBindings.findChildViewById(rootView, id);
      if (tvMedallas == null) {
        break missingId;
      }

      id = R.id.tvMonedas;
      TextView tvMonedas = ViewBindings.findChildViewById(rootView, id);
      if (tvMonedas == null) {
        break missingId;
      }

      id = R.id.tvReserva;
      TextView tvReserva = ViewBindings.findChildViewById(rootView, id);
      if (tvReserva == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvValorTotal;
      TextView tvValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvValorTotal == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's order. The five cards share a
      // type and the seven TextViews share a type, so swapping two of them would compile but bind
      // the wrong views. The cast requires the layout root to be a CoordinatorLayout.
      return new FragmentDashboardBinding((CoordinatorLayout) rootView, cardBilletes, cardMedallas,
          cardMonedas, cardReserva, cardTotal, fabNuevo, tvBilletes, tvMedallas, tvMonedas,
          tvReserva, tvSubtitle, tvTotal, tvValorTotal);
    }
    // Only the first failure is named; for example, if tvReserva and tvTotal are both absent the
    // message names tvReserva because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
