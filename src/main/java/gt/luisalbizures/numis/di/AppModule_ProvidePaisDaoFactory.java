/*
 * Gives Dagger a PaisDao: get() fetches a NumisDatabase from dbProvider and hands it to the static
 * providePaisDao, which delegates to AppModule.INSTANCE.
 */
package gt.luisalbizures.numis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gt.luisalbizures.numis.data.local.NumisDatabase;
import gt.luisalbizures.numis.data.local.dao.PaisDao;

import javax.inject.Provider;

public final class AppModule_ProvidePaisDaoFactory implements Factory<PaisDao> {
  private final Provider<NumisDatabase> dbProvider;

  public AppModule_ProvidePaisDaoFactory(Provider<NumisDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PaisDao get() {
    return providePaisDao(dbProvider.get());
  }

  /**
   * Static creator equal to calling the constructor; it stores the provider but does not call it.
   */
  public static AppModule_ProvidePaisDaoFactory create(Provider<NumisDatabase> dbProvider) {
    return new AppModule_ProvidePaisDaoFactory(dbProvider);
  }

  public static PaisDao providePaisDao(NumisDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePaisDao(db));
  }
}
