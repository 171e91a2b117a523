package gt.luisalbizures.numis.util

/**
 * Generador del código único de cada pieza.
 *
 * Estructura: PPP-T-nnnnnnnnn-DVF (país, tipo, secuencia de 9 dígitos, dígito verificador seguido de "F").
 * Cadena de dígitos para DV: tipo + nnnnnnnnn (10 posiciones).
 * Tipo: 1=Moneda, 2=Billete, 3=Medalla.
 * Algoritmo DV: factor 2/1 alternado desde la izquierda, restando 9 a productos mayores que 9, módulo 10.
 */
object CodigoGenerator {
    val TIPOS = mapOf(1 to "Moneda", 2 to "Billete", 3 to "Medalla")

    fun calcularDv(tipo: Int, secuencia: Long): Int {
        // Cadena de 10 dígitos: tipo + nnnnnnnnn (9 dígitos secuencia)
        val cadena = "$tipo" + secuencia.toString().padStart(9, '0')
        val pesos = intArrayOf(2, 1, 2, 1, 2, 1, 2, 1, 2, 1)
        var total = 0
        cadena.forEachIndexed { i, c ->
            var v = c.digitToInt() * pesos[i]
            // For example, 7×2 = 14 gives 5, which is its digit sum.
            if (v > 9) v -= 9
            total += v
        }
        // Example: tipo 1, sequence 5 gives "1000000005" and a total of 7, so the DV is 3. The
        // outer %10 turns a total that is a multiple of 10 into 0.
        return (10 - total % 10) % 10
    }

    /** Genera el código con formato final PPP-T-nnnnnnnnn-DVF */
    fun generar(paisCodigo: String, tipo: Int, secuencia: Long): String {
        val dv = calcularDv(tipo, secuencia)
        val seq = secuencia.toString().padStart(9, '0')
        return "$paisCodigo-$tipo-$seq-${dv}F"
    }
}
