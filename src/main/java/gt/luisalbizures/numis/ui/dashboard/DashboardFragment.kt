/*
 * Shows a collection summary in which five cards each open the token list with a fixed filter
 * string, a floating button opens the new-item screen, and the counters follow the view model's
 * uiState flow. The binding exists only between onCreateView and onDestroyView. Collection runs
 * only while the view is at least STARTED, so binding writes happen only while the view exists.
 */
package gt.luisalbizures.numis.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.databinding.FragmentDashboardBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DashboardFragment : Hilt_DashboardFragment() {

    private var _b: FragmentDashboardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only inside the view
     * lifecycle.
     */
    private val b get() = _b!!
    private val vm: DashboardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): CoordinatorLayout =
        FragmentDashboardBinding.inflate(inflater, container, false).also { _b = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each string is sent unchanged as the "filter" argument, so the list screen must
        // recognise these exact values.
        b.cardMonedas.setOnClickListener { navToList("MONEDAS") }
        b.cardBilletes.setOnClickListener { navToList("BILLETES") }
        b.cardMedallas.setOnClickListener { navToList("MEDALLAS") }
        b.cardTotal.setOnClickListener { navToList("TODOS") }
        b.cardReserva.setOnClickListener { navToList("RESERVA") }

        b.fabNuevo.setOnClickListener {
            findNavController().navigate(R.id.action_dashboard_to_nuevo)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection follows the fragment's own lifecycle
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is cancelled when the view drops below STARTED and starts again on
                // the next start, receiving the current state.
                vm.uiState.collect { state ->
                    val total = state.tokens.size
                    // The total counts every token in the state; with 12 tokens it shows "12" and
                    // the subtitle reads "12 tokens registrados".
                    b.tvTotal.text = total.toString()
                    b.tvMonedas.text = state.totalMonedas.toString()
                    b.tvBilletes.text = state.totalBilletes.toString()
                    b.tvMedallas.text = state.totalMedallas.toString()
                    b.tvReserva.text = state.enReserva.toString()
                    b.tvSubtitle.text = "$total tokens registrados"
                    // Uses the default locale, so 1234.5 becomes "N 1,234.50" under an English
                    // locale.
                    b.tvValorTotal.text = "N ${"%,.2f".format(state.valorTotalNumis)}"
                }
            }
        }
    }

    private fun navToList(filter: String) {
        findNavController().navigate(
            DashboardFragmentDirections.actionDashboardToTokensList(filter)
        )
    }

    /**
     * The fragment can outlive its view, so dropping the binding releases the view hierarchy.
     */
    override fun onDestroyView() { super.onDestroyView(); _b = null }
}
