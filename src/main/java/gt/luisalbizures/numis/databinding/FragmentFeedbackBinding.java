/*
 * Holds typed references to the fragment_feedback layout's views: a CoordinatorLayout root, one
 * MaterialButton, two EditTexts and a MaterialToolbar. The inflate overloads produce the root and
 * delegate to bind. bind resolves the four child IDs in order and throws NullPointerException
 * naming the first missing one, so a binding exists only when all four views were found.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import gt.luisalbizures.numis.R;

/**
 * ViewBinding class for fragment_feedback.xml
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its CoordinatorLayout type.
   */
  private final CoordinatorLayout rootView;

  /**
   * Fields are final and non-null once bind succeeds, and they never change afterwards.
   */
  public final MaterialButton btnFeedbackEnviar;

  public final EditText etFeedbackAsunto;

  public final EditText etFeedbackMensaje;

  /**
   * Shares the ID name toolbar with the fragment_detalle_token layout. The lookup is confined to
   * this binding's root, so the two never clash.
   */
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private FragmentFeedbackBinding(CoordinatorLayout rootView,
      MaterialButton btnFeedbackEnviar, EditText etFeedbackAsunto,
      EditText etFeedbackMensaje, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnFeedbackEnviar = btnFeedbackEnviar;
    this.etFeedbackAsunto = etFeedbackAsunto;
    this.etFeedbackMensaje = etFeedbackMensaje;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view is returned detached and its XML
    // layout params are dropped.
    return inflate(inflater, null, false);
  }

  public static FragmentFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root, not parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeedbackBinding bind(View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      // The checks run in the order written, and id tracks the current lookup so a break reports
      // it.
      id = R.id.btnFeedbackEnviar;
      MaterialButton btnFeedbackEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackEnviar == null) {
        break missingId;
      }

      id = R.id.etFeedbackAsunto;
      EditText etFeedbackAsunto = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackAsunto == null) {
        break missingId;
      }

      id = R.id.etFeedbackMensaje;
      EditText etFeedbackMensaje = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackMensaje == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new FragmentFeedbackBinding((CoordinatorLayout) rootView, btnFeedbackEnviar,
          etFeedbackAsunto, etFeedbackMensaje, toolbar);
    }
    // Only the first failure is reported; with etFeedbackAsunto and toolbar both absent, the
    // message names etFeedbackAsunto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
