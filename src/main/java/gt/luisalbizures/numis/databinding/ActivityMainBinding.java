/*
 * Holds typed references to the activity_main layout's views: a LinearLayout root, a
 * BottomNavigationView and a FragmentContainerView. Callers either inflate the layout, which then
 * delegates to bind, or pass an existing root view to bind. bind checks both child IDs and builds
 * the binding only when both views are found.
 */
package gt.luisalbizures.numis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import gt.luisalbizures.numis.R;

/**
 * ViewBinding class for activity_main.xml
 */
public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Set once by bind and never null afterwards, because bind refuses to build a binding with a
   * missing view.
   */
  public final BottomNavigationView bottomNav;

  public final FragmentContainerView navHostFragment;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private ActivityMainBinding(LinearLayout rootView, BottomNavigationView bottomNav,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Passing a null parent drops the root's XML layout params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNav, navHostFragment);
    }
    // Only the first missing ID in check order is reported; for example, if both views are absent
    // the message names bottomNav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
