/*
 * Supplies one app-wide NumisDatabase, from NumisDatabase.getInstance with the application
 * context, to the Hilt singleton graph, and derives TokenDao, ConservacionDao and PaisDao from it,
 * so every class that injects one of these DAOs gets one backed by that same database.
 */
package gt.luisalbizures.numis.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import gt.luisalbizures.numis.data.local.NumisDatabase
import gt.luisalbizures.numis.data.local.dao.ConservacionDao
import gt.luisalbizures.numis.data.local.dao.PaisDao
import gt.luisalbizures.numis.data.local.dao.TokenDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext ctx: Context): NumisDatabase =
        NumisDatabase.getInstance(ctx)

    /**
     * Not scoped, so each injection calls db.tokenDao() again, always on the singleton database
     * from provideDatabase.
     */
    @Provides
    fun provideTokenDao(db: NumisDatabase): TokenDao = db.tokenDao()

    @Provides
    fun provideConservacionDao(db: NumisDatabase): ConservacionDao = db.conservacionDao()

    @Provides
    fun providePaisDao(db: NumisDatabase): PaisDao = db.paisDao()
}
