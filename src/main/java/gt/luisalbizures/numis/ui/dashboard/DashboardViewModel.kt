/*
 * Turns the repository's token stream into dashboard state: each emitted list is reduced to counts
 * by tipo and estado plus a value sum, then held as a StateFlow.
 */
package gt.luisalbizures.numis.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import gt.luisalbizures.numis.data.repository.TokenRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DashboardViewModel @Inject constructor(private val repo: TokenRepository) : ViewModel() {

    /**
     * Starts as an all-zero DashboardUiState and stops collecting 5000 ms after the last
     * subscriber leaves; estado counts need an exact string match, so a token with any other
     * estado counts toward no state total.
     */
    val uiState: StateFlow<DashboardUiState> = repo.getAllTokens()
        .map { tokens ->
            DashboardUiState(
                tokens          = tokens,
                totalMonedas    = tokens.count { it.tipo == 1 },
                totalBilletes   = tokens.count { it.tipo == 2 },
                totalMedallas   = tokens.count { it.tipo == 3 },
                enReserva       = tokens.count { it.estado == "En Reserva" },
                enCirculacion   = tokens.count { it.estado == "En circulación" },
                canjeados       = tokens.count { it.estado == "Canjeado" },
                valorTotalNumis = tokens.sumOf { it.valorNumis }
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DashboardUiState())
}
