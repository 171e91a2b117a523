/*
 * Defines the Room database that holds tokens, conservation grades and countries, and hands out
 * one shared instance per process. getInstance builds it lazily under a lock, registers the
 * version 1 to 2 migration, and attaches a callback that seeds the catalog lists on background
 * coroutines. A newly created file gets both grade and country lists. Every open inserts the
 * country list again, which is also how a database upgraded from version 1 gets its countries.
 */
package gt.luisalbizures.numis.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import gt.luisalbizures.numis.data.local.dao.ConservacionDao
import gt.luisalbizures.numis.data.local.dao.PaisDao
import gt.luisalbizures.numis.data.local.dao.TokenDao
import gt.luisalbizures.numis.data.local.entity.ConservacionEntity
import gt.luisalbizures.numis.data.local.entity.PaisEntity
import gt.luisalbizures.numis.data.local.entity.TokenEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Version 2 must equal the end version of MIGRATION_1_2, so an existing version 1 file is upgraded
 * instead of rejected. With exportSchema false, Room writes no schema JSON.
 */
@Database(
    entities = [TokenEntity::class, ConservacionEntity::class, PaisEntity::class],
    version = 2,
    exportSchema = false
)
abstract class NumisDatabase : RoomDatabase() {

    /**
     * Room supplies the implementations of these DAO accessors, and the seeding callback below
     * calls them.
     */
    abstract fun tokenDao(): TokenDao
    abstract fun conservacionDao(): ConservacionDao
    abstract fun paisDao(): PaisDao

    companion object {
        /**
         * Volatile makes the write of the built instance visible to threads that read it on the
         * unlocked fast path.
         */
        @Volatile
        private var INSTANCE: NumisDatabase? = null

        /**
         * Tokens that predate version 2 are all assigned 'GT'. SQLite requires a default when
         * adding a NOT NULL column to a table that may have rows. The foreign key, the index name and
         * the paises columns must match what the entities declare, because Room validates the
         * schema after migrating.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Existing token rows keep their other columns. The paises table is created empty here
            // and is only filled later by the onOpen callback.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Migración retroactiva: añadir columna paisCodigo a tokens existentes
                db.execSQL("ALTER TABLE tokens ADD COLUMN paisCodigo TEXT NOT NULL DEFAULT 'GT' REFERENCES paises(codigo)")
                // Crear índice para paisCodigo
                db.execSQL("CREATE INDEX IF NOT EXISTS index_tokens_paisCodigo ON tokens(paisCodigo)")
                // Crear tabla paises
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS paises (
                        codigo TEXT NOT NULL PRIMARY KEY,
                        nombre TEXT NOT NULL
                    )
                """.trimIndent())
            }
        }

        fun getInstance(context: Context): NumisDatabase {
            // Fast path: returns the existing instance without locking; the lock taken otherwise
            // is the companion object.
            return INSTANCE ?: synchronized(this) {
                // Second check inside the lock, so a thread that waited while another built the
                // database reuses it. Because synchronized is inline, this return exits
                // getInstance itself.
                INSTANCE?.let { return it }
                // Passing applicationContext keeps the process-wide singleton from holding on to
                // an Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    NumisDatabase::class.java,
                    "numis.db"
                )
                    .addMigrations(MIGRATION_1_2)
                    .addCallback(object : Callback() {
                        // Runs only when the file is first created, never after a migration. The
                        // inserts are launched on Dispatchers.IO and not awaited, so the callback
                        // returns before the rows exist and a very early query can see empty
                        // tables.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            // Usar INSTANCE (apunta a la DB) en vez de `this` (apunta al Companion)
                            INSTANCE?.let { database ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    database.conservacionDao().insertAll(CONSERVACION_INICIAL)
                                    database.paisDao().insertAll(PAISES_INICIAL)
                                }
                            }
                        }
                        // Runs on every open, including right after onCreate, so a fresh database
                        // has the country list inserted twice. Conservation grades are not
                        // inserted again here.
                        override fun onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                            // Asegurar que la tabla de países siempre tenga datos
                            INSTANCE?.let { database ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    database.paisDao().insertAll(PAISES_INICIAL)
                                }
                            }
                        }
                    })
                    .build()
                // Stored before returning so later callers take the fast path and the callbacks
                // can reach the database through INSTANCE.
                INSTANCE = instance
                instance
            }
        }

        // =============================================
        // Datos iniciales del catálogo
        // =============================================

        val CONSERVACION_INICIAL = listOf(
            ConservacionEntity("VF", "Muy bueno"),
            ConservacionEntity("UNC", "Sin circular"),
            ConservacionEntity("F", "Buen estado"),
            ConservacionEntity("XF", "Muy bien conservado"),
            ConservacionEntity("AG", "Desgastado")
        )

        /** Países iniciales — Latinoamérica y otros mercados internacionales */
        val PAISES_INICIAL = listOf(
            PaisEntity("GT", "Guatemala"),
            PaisEntity("HN", "Honduras"),
            PaisEntity("SV", "El Salvador"),
            PaisEntity("NI", "Nicaragua"),
            PaisEntity("CR", "Costa Rica"),
            PaisEntity("PA", "Panamá"),
            PaisEntity("MX", "México"),
            PaisEntity("US", "Estados Unidos"),
            PaisEntity("CA", "Canadá"),
            PaisEntity("ES", "España"),
            PaisEntity("AR", "Argentina"),
            PaisEntity("BO", "Bolivia"),
            PaisEntity("BR", "Brasil"),
            PaisEntity("CL", "Chile"),
            PaisEntity("CO", "Colombia"),
            PaisEntity("CU", "Cuba"),
            PaisEntity("DO", "República Dominicana"),
            PaisEntity("EC", "Ecuador"),
            PaisEntity("PE", "Perú"),
            PaisEntity("PY", "Paraguay"),
            PaisEntity("UY", "Uruguay"),
            PaisEntity("VE", "Venezuela"),
            PaisEntity("PR", "Puerto Rico"),
            PaisEntity("DE", "Alemania"),
            PaisEntity("FR", "Francia"),
            PaisEntity("GB", "Reino Unido"),
            PaisEntity("IT", "Italia"),
            PaisEntity("PT", "Portugal"),
            PaisEntity("CH", "Suiza"),
            PaisEntity("JP", "Japón"),
            PaisEntity("CN", "China"),
            PaisEntity("HK", "Hong Kong"),
            PaisEntity("TW", "Taiwán"),
            PaisEntity("AU", "Australia"),
            PaisEntity("NZ", "Nueva Zelanda"),
            PaisEntity("ZA", "Sudáfrica")
        )
    }
}
