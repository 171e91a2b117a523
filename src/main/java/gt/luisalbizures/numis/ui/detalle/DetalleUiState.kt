/*
 * Immutable state for a screen showing one Token, with Conservacion and Pais lists, edit, saving
 * and deleted flags, two image Uris and optional messages; the defaults give an empty starting
 * state.
 */
package gt.luisalbizures.numis.ui.detalle

import android.net.Uri
import gt.luisalbizures.numis.domain.model.Conservacion
import gt.luisalbizures.numis.domain.model.Pais
import gt.luisalbizures.numis.domain.model.Token

data class DetalleUiState(
    val token: Token? = null,
    val conservaciones: List<Conservacion> = emptyList(),
    val paises: List<Pais> = emptyList(),
    val isEditMode: Boolean = false,
    val imagen1Uri: Uri? = null,
    val imagen2Uri: Uri? = null,
    val isDeleted: Boolean = false,
    val isSaving: Boolean = false,
    val errorMsg: String? = null,
    val msgCambioCodigo: String? = null
)
