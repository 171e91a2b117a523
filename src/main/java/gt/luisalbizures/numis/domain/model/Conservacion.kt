/*
 * Holds a codigo and descripcion pair; toString joins them with a spaced dash.
 */
package gt.luisalbizures.numis.domain.model

data class Conservacion(
    val codigo: String,
    val descripcion: String
) {
    override fun toString(): String = "$codigo  –  $descripcion"
}
