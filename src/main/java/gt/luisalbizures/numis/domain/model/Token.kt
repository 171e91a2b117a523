package gt.luisalbizures.numis.domain.model

/**
 * Token domain model.
 */
data class Token(
    val id: Long,
    val codigo: String,
    val paisCodigo: String,
    val paisNombre: String,
    val tipo: Int,
    val tipoLabel: String,
    val secuencia: Long,
    val descripcion: String,
    val material: String,
    val valorNumis: Double,
    val valorFacial: String,
    val fechaEmision: String,
    val estado: String,
    val conservacionCodigo: String?,
    val conservacionDesc: String?,
    val fechaAdquisicion: String,
    val comentarios: String,
    val imagen1Path: String?,
    val imagen2Path: String?,
    val creadoEn: String
)
