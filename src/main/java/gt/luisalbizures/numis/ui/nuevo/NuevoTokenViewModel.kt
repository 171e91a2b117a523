/*
 * Holds the state of the form for creating a token and exposes it as a read-only flow. On creation
 * it loads the conservation grades and the countries once, then asks the repository for a preview
 * code. Each change of country or tipo asks for a fresh preview. save takes the country, tipo and
 * images from the state and the other fields from its arguments, and records either the new id or
 * the error message.
 */
package gt.luisalbizures.numis.ui.nuevo

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import gt.luisalbizures.numis.data.repository.TokenRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NuevoTokenViewModel @Inject constructor(
    private val repo: TokenRepository
) : ViewModel() {

    private val _state = MutableStateFlow(NuevoUiState())
    val state: StateFlow<NuevoUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            val cons = repo.getConservacionesOnce()
            val paises = repo.getPaisesOnce()
            _state.update { it.copy(conservaciones = cons, paises = paises) }
            // Runs only after both lists are stored, so the first preview uses the default country
            // and tipo unless setPais or setTipo changed them first.
            refreshPreview()
        }
    }

    /**
     * Each call launches its own coroutine, so several lookups can overlap; the snapshot taken
     * here is what the check below compares against.
     */
    private fun refreshPreview(): Job = viewModelScope.launch {
        val s = _state.value
        val preview = repo.nextCodigoPreview(s.paisCodigo, s.tipo)
        // A lookup that finishes after a newer choice of country or tipo is dropped.
        _state.update { if (it.paisCodigo == s.paisCodigo && it.tipo == s.tipo) it.copy(codigoPreview = preview) else it }
    }

    fun setPais(codigo: String) {
        _state.update { it.copy(paisCodigo = codigo) }
        // The state is updated before the refresh so that its snapshot sees the new code.
        refreshPreview()
    }

    fun setTipo(tipo: Int) {
        _state.update { it.copy(tipo = tipo) }
        refreshPreview()
    }

    fun setImagen1(uri: Uri?) = _state.update { it.copy(imagen1Uri = uri) }
    fun setImagen2(uri: Uri?) = _state.update { it.copy(imagen2Uri = uri) }

    fun save(
        descripcion: String,
        material: String,
        valorNumis: Double,
        valorFacial: String,
        fechaEmision: String,
        estado: String,
        conservacionCodigo: String?,
        fechaAdquisicion: String,
        comentarios: String
    ): Job = viewModelScope.launch {
        // Clears any earlier error; both outcomes below set isSaving back to false.
        _state.update { it.copy(isSaving = true, error = null) }
        // Any exception from the insert ends in onFailure, where error gets e.message, which may
        // itself be null.
        runCatching {
            val s = _state.value
            repo.insertToken(
                s.paisCodigo,
                s.tipo,
                descripcion,
                material,
                valorNumis,
                valorFacial,
                fechaEmision,
                estado,
                conservacionCodigo,
                fechaAdquisicion,
                comentarios,
                s.imagen1Uri,
                s.imagen2Uri
            )
        }.onSuccess { id ->
            _state.update { it.copy(isSaving = false, savedId = id) }
        }.onFailure { e ->
            _state.update { it.copy(isSaving = false, error = e.message) }
        }
    }
}
