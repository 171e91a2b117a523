/*
 * Keeps the token detail screen's state in one StateFlow and changes it only through copy-based
 * updates. load fills in the token and the conservation and country lists from the repository. The
 * edit methods hold the picked image URIs. save sends the form values and those URIs to the
 * repository. On success it leaves edit mode and may set a message about a code change. save does
 * nothing until load has put a token in state.
 */
package gt.luisalbizures.numis.ui.detalle

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import gt.luisalbizures.numis.data.repository.TokenRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DetalleTokenViewModel @Inject constructor(
    private val repo: TokenRepository
) : ViewModel() {

    private val _state = MutableStateFlow(DetalleUiState())
    val state: StateFlow<DetalleUiState> = _state.asStateFlow()

    /**
     * The three reads run one after another, and state is published once with all results.
     */
    fun load(tokenId: Long) = viewModelScope.launch {
        val tok  = repo.getTokenById(tokenId)
        val cons = repo.getConservacionesOnce()
        val pais = repo.getPaisesOnce()
        _state.update { it.copy(token = tok, conservaciones = cons, paises = pais) }
    }

    fun toggleEditMode() = _state.update { it.copy(isEditMode = !it.isEditMode) }
    /**
     * Cancelling drops the picked URIs, so a later edit starts without them.
     */
    fun cancelEdit()     = _state.update { it.copy(isEditMode = false, imagen1Uri = null, imagen2Uri = null) }
    fun setImagen1(uri: Uri?) = _state.update { it.copy(imagen1Uri = uri) }
    fun setImagen2(uri: Uri?) = _state.update { it.copy(imagen2Uri = uri) }
    fun consumirMsgCambioCodigo() = _state.update { it.copy(msgCambioCodigo = null) }

    fun save(
        paisCodigo: String,
        descripcion: String,
        material: String,
        valorNumis: Double,
        valorFacial: String,
        fechaEmision: String,
        estado: String,
        conservacionCodigo: String?,
        fechaAdquisicion: String,
        comentarios: String,
        keepImg1: Boolean,
        keepImg2: Boolean
    ) = viewModelScope.launch {
        // With no token loaded, save returns early and isSaving is never set.
        val token = _state.value.token ?: return@launch
        val tokenId = token.id
        _state.update { it.copy(isSaving = true) }
        // Any exception from updateToken goes to onFailure, which clears isSaving and stores its
        // message.
        runCatching {
            val s = _state.value
            repo.updateToken(
                tokenId, paisCodigo, descripcion, material, valorNumis,
                valorFacial, fechaEmision, estado, conservacionCodigo, fechaAdquisicion, comentarios,
                s.imagen1Uri, s.imagen2Uri,
                keepImg1, keepImg2
            )
        }.onSuccess { resultado ->
            val msg = if (resultado?.cambioPais == true)
                "Código actualizado:\n${resultado.codigoAnterior}  →  ${resultado.token.codigo}"
            else null
            // If updateToken returns null, the token in state is also set to null.
            _state.update {
                it.copy(
                    token      = resultado?.token,
                    isEditMode = false,
                    imagen1Uri  = null,
                    imagen2Uri  = null,
                    isSaving   = false,
                    msgCambioCodigo = msg
                )
            }
        }.onFailure { e ->
            _state.update { it.copy(isSaving = false, errorMsg = e.message) }
        }
    }

    /**
     * isDeleted is set after the repository delete returns, and also when no token was loaded.
     */
    fun delete() = viewModelScope.launch {
        _state.value.token?.let { repo.deleteToken(it.id) }
        _state.update { it.copy(isDeleted = true) }
    }
}
