/*
 * Binds the fragment_tokens_list layout into one object of final fields: a CoordinatorLayout root
 * holding an empty-state LinearLayout, a search TextInputEditText, a RecyclerView, a toolbar and a
 * count label. The inflate overloads funnel into bind, which resolves the five children in a fixed
 * order and stops at the first one absent. A caller therefore gets either every field non-null or
 * an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import gt.luisalbizures.numis.R;

public final class FragmentTokensListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView recyclerTokens;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCount;

  private FragmentTokensListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull TextInputEditText etSearch,
      @NonNull RecyclerView recyclerTokens, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.recyclerTokens = recyclerTokens;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentTokensListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokensListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params even though attaching is left to
    // addView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tokens_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokensListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is emptyState, etSearch, recyclerTokens, toolbar, tvCount; with two missing
    // views only the earlier one is reported, since the block is left at the first null.
    missingId: {
      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerTokens;
      RecyclerView recyclerTokens = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTokens == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentTokensListBinding((CoordinatorLayout) rootView, emptyState, etSearch,
          recyclerTokens, toolbar, tvCount);
    }
    // getResourceName turns the int id into its full package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
