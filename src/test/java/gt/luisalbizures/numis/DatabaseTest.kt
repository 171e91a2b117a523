package gt.luisalbizures.numis

import android.database.sqlite.SQLiteDatabase
import gt.luisalbizures.numis.data.local.NumisDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest : AppTestSupport() {

    /** Both catalogues are seeded on create; the countries again on every open. */
    @Test
    fun catalogosSembrados() {
        val db = NumisDatabase.getInstance(app)
        esperar { runBlocking { db.conservacionDao().getAllOnce().size == 5 && db.paisDao().getAllOnce().size == 36 } }
        assertEquals("Alemania", runBlocking { db.paisDao().getAllOnce() }.first().nombre)   // sorted by name
        db.openHelper.writableDatabase.execSQL("DELETE FROM paises WHERE codigo = 'MX'")
        cerrarBaseDeDatos()
        val otra = NumisDatabase.getInstance(app)
        esperar { runBlocking { otra.paisDao().getAllOnce().any { it.codigo == "MX" } } }
    }

    /** An install of version 1 (no country) opens as version 2, its tokens in Guatemala. */
    @Test
    fun migracionDeVersion1() {
        val archivo = app.getDatabasePath("numis.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(archivo, null).use { v1 ->
            v1.execSQL("CREATE TABLE `conservacion` (`codigo` TEXT NOT NULL, `descripcion` TEXT NOT NULL, PRIMARY KEY(`codigo`))")
            v1.execSQL("CREATE TABLE `tokens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo` TEXT NOT NULL, `tipo` INTEGER NOT NULL, `secuencia` INTEGER NOT NULL, `descripcion` TEXT NOT NULL, `material` TEXT NOT NULL, `valorNumis` REAL NOT NULL, `valorFacial` TEXT NOT NULL, `fechaEmision` TEXT NOT NULL, `estado` TEXT NOT NULL, `conservacionCodigo` TEXT, `fechaAdquisicion` TEXT NOT NULL, `comentarios` TEXT NOT NULL, `imagen1Path` TEXT, `imagen2Path` TEXT, `creadoEn` TEXT NOT NULL, FOREIGN KEY(`conservacionCodigo`) REFERENCES `conservacion`(`codigo`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            v1.execSQL("CREATE INDEX `index_tokens_conservacionCodigo` ON `tokens` (`conservacionCodigo`)")
            v1.execSQL("INSERT INTO tokens VALUES (1, 'GT-1-000000001-7F', 1, 1, 'Antigua', '', 0, '', '', 'En Reserva', NULL, '', '', NULL, NULL, '')")
            v1.version = 1
        }
        val tokens = runBlocking {
            val r = repo()
            esperar { runBlocking { r.getPaisesOnce().size == 36 } }
            r.getAllTokens().first()
        }
        assertEquals(listOf("GT" to "Guatemala"), tokens.map { it.paisCodigo to it.paisNombre })
    }
}
