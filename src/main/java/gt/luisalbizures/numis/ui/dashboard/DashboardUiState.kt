/*
 * Snapshot of the dashboard: the token list, counts by type and by state, and a summed value, all
 * defaulting to empty or zero.
 */
package gt.luisalbizures.numis.ui.dashboard

import gt.luisalbizures.numis.domain.model.Token

data class DashboardUiState(
    val tokens: List<Token> = emptyList(),
    val totalMonedas: Int     = 0,
    val totalBilletes: Int    = 0,
    val totalMedallas: Int    = 0,
    val enReserva: Int        = 0,
    val enCirculacion: Int    = 0,
    val canjeados: Int        = 0,
    val valorTotalNumis: Double = 0.0
)
