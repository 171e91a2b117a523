/*
 * Shows a searchable list of tokens and opens a detail screen when one is tapped. The view binding
 * exists only between onCreateView and onDestroyView. Text typed in the search field is passed to
 * the view model, and its token stream is collected while the view is started. Each emitted list
 * updates the adapter, a count label and the choice between the list and the empty state.
 */
package gt.luisalbizures.numis.ui.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import gt.luisalbizures.numis.databinding.FragmentTokensListBinding
import gt.luisalbizures.numis.ui.dashboard.TokenAdapter
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TokensListFragment : Hilt_TokensListFragment() {

    private var _b: FragmentTokensListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    val b get() = _b!!

    val vm: TokensListViewModel by viewModels()
    private val args: TokensListFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var adapter: TokenAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): CoordinatorLayout {
        // Passing false leaves attaching the view to the container to the fragment manager.
        _b = FragmentTokensListBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        b.toolbar.title = vm.title
        b.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        // Each tapped token's id becomes the argument of the detail navigation.
        adapter = TokenAdapter { token ->
            findNavController().navigate(TokensListFragmentDirections.actionTokensListToDetalle(token.id))
        }
        b.recyclerTokens.adapter = adapter

        // Búsqueda
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the whole current text, and a null Editable is sent as an empty
                // query.
                vm.setSearchQuery(s?.toString() ?: "")
            }
        })

        // Tied to the view's lifecycle so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.tokens.collect { tokens ->
                    adapter.submitList(tokens)

                    // Contador de piezas
                    val countText = if (tokens.size == 1) "1 pieza" else "${tokens.size} piezas"
                    // For example, 1 gives "1 pieza", while 0 or 3 give "0 piezas" or "3 piezas".
                    b.tvCount.text = countText

                    // Estado vacío
                    val isEmpty = tokens.isEmpty()
                    // Exactly one of the empty state and the list is visible at a time.
                    b.emptyState.isVisible = isEmpty
                    b.recyclerTokens.isVisible = !isEmpty
                }
            }
        }
    }

    /**
     * Drops the binding so the destroyed views are not kept alive.
     */
    override fun onDestroyView() { super.onDestroyView(); _b = null }
}
