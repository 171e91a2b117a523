package gt.luisalbizures.numis.util

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

object PreferenciasManager {

    private const val PREFS = "numis_prefs"
    private const val KEY_TEMA = "tema_app"

    /** Tema de la app y su modo nocturno. */
    enum class TemaApp(val codigo: String, val nightMode: Int) {
        /**
         * codigo is the stored value. Renaming it makes existing preferences fall back to SISTEMA.
         */
        SISTEMA("sistema", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
        CLARO("claro", AppCompatDelegate.MODE_NIGHT_NO),
        OSCURO("oscuro", AppCompatDelegate.MODE_NIGHT_YES);

        companion object {
            /**
             * Null, missing or unknown codes resolve to SISTEMA, so a bad stored value never
             * fails.
             */
            fun deCodigo(codigo: String?): TemaApp =
                values().find { it.codigo == codigo } ?: SISTEMA
        }
    }

    fun getTema(ctx: Context): TemaApp {
        val p = ctx.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return TemaApp.deCodigo(p.getString(KEY_TEMA, TemaApp.SISTEMA.codigo))
    }

    /**
     * Guarda la preferencia y la aplica como modo nocturno por defecto.
     */
    fun setTema(ctx: Context, tema: TemaApp) {
        val p = ctx.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        p.edit().putString(KEY_TEMA, tema.codigo).apply()
        // Sets the mode for the whole process, and AppCompat recreates activities that are already
        // running.
        AppCompatDelegate.setDefaultNightMode(tema.nightMode)
    }

    /**
     * Lee la preferencia guardada y la aplica como modo nocturno por defecto.
     */
    fun aplicarTemaPersistido(ctx: Context) {
        // Activities created after this call start in the persisted mode.
        AppCompatDelegate.setDefaultNightMode(getTema(ctx).nightMode)
    }
}
