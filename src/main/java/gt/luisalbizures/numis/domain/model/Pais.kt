/*
 * Plain value pairing a codigo with a nombre; equality compares both fields.
 */
package gt.luisalbizures.numis.domain.model

data class Pais(
    val codigo: String,
    val nombre: String
)
