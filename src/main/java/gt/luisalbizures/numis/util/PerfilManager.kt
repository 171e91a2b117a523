/*
 * Keeps the user's profile in a private SharedPreferences file and rebuilds it as an immutable
 * Perfil whose derived properties give the avatar letter and display name. get fills missing keys
 * with empty strings and "Quetzal"; save trims every field and writes with apply.
 */
package gt.luisalbizures.numis.util

import android.content.Context

object PerfilManager {

    private const val PREFS = "numis_perfil"
    private const val KEY_NOMBRE = "nombre_completo"
    private const val KEY_ALIAS = "alias"
    private const val KEY_CELULAR = "celular"
    private const val KEY_EMAIL = "email"
    private const val KEY_MONEDA = "moneda_predeterminada"

    data class Perfil(
        val nombreCompleto: String,
        val alias: String,
        val celular: String,
        val email: String,
        val monedaPredeterminada: String
    ) {
        /**
         * The currency is ignored, so a profile with only a currency set is still unconfigured.
         */
        val estaConfigurado: Boolean
            get() = nombreCompleto.isNotBlank() || alias.isNotBlank() ||
                    celular.isNotBlank() || email.isNotBlank()

        val letraAvatar: String
            get() {
                // Alias wins unless blank and trimming comes after the choice, so alias "  " with
                // name " ana" gives "A"; both blank gives "?".
                val base = alias.ifBlank { nombreCompleto }.trim()
                return if (base.isBlank()) "?" else base.first().uppercase()
            }

        val nombreVisible: String
            get() = alias.ifBlank { nombreCompleto }.ifBlank { "Usuario" }
    }

    fun get(ctx: Context): Perfil {
        val p = ctx.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return Perfil(
            nombreCompleto = p.getString(KEY_NOMBRE, "").orEmpty(),
            alias = p.getString(KEY_ALIAS, "").orEmpty(),
            celular = p.getString(KEY_CELULAR, "").orEmpty(),
            email = p.getString(KEY_EMAIL, "").orEmpty(),
            monedaPredeterminada = p.getString(KEY_MONEDA, "Quetzal") ?: "Quetzal"
        )
    }

    fun save(ctx: Context, perfil: Perfil) {
        ctx.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_NOMBRE, perfil.nombreCompleto.trim())
            .putString(KEY_ALIAS, perfil.alias.trim())
            .putString(KEY_CELULAR, perfil.celular.trim())
            .putString(KEY_EMAIL, perfil.email.trim())
            .putString(KEY_MONEDA, perfil.monedaPredeterminada.trim().ifBlank { "Quetzal" })
            .apply()
    }
}
