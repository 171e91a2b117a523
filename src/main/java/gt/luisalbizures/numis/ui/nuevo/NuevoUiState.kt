/*
 * Immutable snapshot of the new-token screen, which the view model replaces as a whole through
 * copy.
 */
package gt.luisalbizures.numis.ui.nuevo

import android.net.Uri
import gt.luisalbizures.numis.domain.model.Conservacion
import gt.luisalbizures.numis.domain.model.Pais

/**
 * savedId stays null until an insert succeeds, and codigoPreview keeps this placeholder until the
 * repository's preview arrives.
 */
data class NuevoUiState(
    val codigoPreview: String = "GT-?-?????????-?F",
    val conservaciones: List<Conservacion> = emptyList(),
    val paises: List<Pais> = emptyList(),
    val paisCodigo: String = "GT",
    val tipo: Int = 1,
    val imagen1Uri: Uri? = null,
    val imagen2Uri: Uri? = null,
    val savedId: Long? = null,
    val error: String? = null,
    val isSaving: Boolean = false
)
