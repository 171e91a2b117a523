/*
 * Supplies a ConservacionDao to Dagger by taking the database from the injected provider on each
 * get() call and passing it to AppModule's provideConservacionDao.
 */
package gt.luisalbizures.numis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gt.luisalbizures.numis.data.local.NumisDatabase;
import gt.luisalbizures.numis.data.local.dao.ConservacionDao;

import javax.inject.Provider;

public final class AppModule_ProvideConservacionDaoFactory implements Factory<ConservacionDao> {
  private final Provider<NumisDatabase> dbProvider;

  public AppModule_ProvideConservacionDaoFactory(Provider<NumisDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ConservacionDao get() {
    return provideConservacionDao(dbProvider.get());
  }

  public static AppModule_ProvideConservacionDaoFactory create(
      Provider<NumisDatabase> dbProvider) {
    return new AppModule_ProvideConservacionDaoFactory(dbProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null DAO.
   */
  public static ConservacionDao provideConservacionDao(NumisDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConservacionDao(db));
  }
}
