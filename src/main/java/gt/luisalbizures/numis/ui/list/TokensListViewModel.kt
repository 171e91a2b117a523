/*
 * Shows a list of tokens, narrowed by a category chosen through saved state and by a search text.
 * The repository's token stream is combined with the query, filtered by type and then by text, and
 * exposed as a StateFlow that starts empty. The flow stays active for five seconds after the last
 * collector leaves.
 */
package gt.luisalbizures.numis.ui.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import gt.luisalbizures.numis.data.repository.TokenRepository
import gt.luisalbizures.numis.domain.model.Token
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TokensListViewModel @Inject constructor(
    private val repo: TokenRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction, so a later change to the handle has no effect; a missing key
     * matches no branch and shows every token.
     */
    private val filter: String = savedStateHandle.get<String>("filter") ?: "TODOS"

    val title: String = when (filter) {
        "MEDALLAS" -> "Medallas"
        "BILLETES" -> "Billetes"
        "RESERVA" -> "En Reserva"
        "MONEDAS" -> "Monedas"
        else -> "Todos los tokens"
    }

    private val _searchQuery = MutableStateFlow("")

    /**
     * This recomputes whenever the repository emits a new list or the query changes.
     */
    val tokens: StateFlow<List<Token>> = combine(repo.getAllTokens(), _searchQuery) { list, query ->
        val byType = when (filter) {
            "MEDALLAS" -> list.filter { it.tipo == 3 }
            "BILLETES" -> list.filter { it.tipo == 2 }
            "RESERVA" -> list.filter { it.estado == "En Reserva" }
            "MONEDAS" -> list.filter { it.tipo == 1 }
            else -> list
        }
        // Whitespace-only queries also count as blank.
        if (query.isBlank()) byType
        else {
            // Matching is a case-insensitive substring test, so the query " Oro " becomes "oro"
            // and matches a material of "ORO".
            val q = query.lowercase().trim()
            byType.filter {
                it.codigo.lowercase().contains(q) ||
                it.descripcion.lowercase().contains(q) ||
                it.material.lowercase().contains(q) ||
                it.fechaEmision.lowercase().contains(q) ||
                it.comentarios.lowercase().contains(q)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun setSearchQuery(q: String) {
        // Assigning a value equal to the current one emits nothing, so the list is not filtered
        // again.
        _searchQuery.value = q
    }
}
