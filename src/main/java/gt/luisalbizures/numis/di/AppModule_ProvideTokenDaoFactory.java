/*
 * Produces TokenDao instances for Dagger from the NumisDatabase provider, delegating construction
 * to AppModule.INSTANCE.provideTokenDao.
 */
package gt.luisalbizures.numis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gt.luisalbizures.numis.data.local.NumisDatabase;
import gt.luisalbizures.numis.data.local.dao.TokenDao;

import javax.inject.Provider;

public final class AppModule_ProvideTokenDaoFactory implements Factory<TokenDao> {
  private final Provider<NumisDatabase> dbProvider;

  public AppModule_ProvideTokenDaoFactory(Provider<NumisDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TokenDao get() {
    // Nothing is cached here: each get() asks dbProvider again and calls the module method anew,
    // so any reuse depends on how those are set up.
    return provideTokenDao(dbProvider.get());
  }

  public static AppModule_ProvideTokenDaoFactory create(Provider<NumisDatabase> dbProvider) {
    return new AppModule_ProvideTokenDaoFactory(dbProvider);
  }

  public static TokenDao provideTokenDao(NumisDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenDao(db));
  }
}
