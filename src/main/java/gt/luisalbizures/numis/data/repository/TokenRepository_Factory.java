/*
 * Builds TokenRepository instances from four providers: a TokenDao, a ConservacionDao, a PaisDao
 * and an Android Context. The constructor and create only store the providers. Each call to get
 * pulls a value from every provider and passes them to newInstance, which calls the
 * TokenRepository constructor directly. This factory caches nothing, so whether repeated get calls
 * share one repository depends on how the factory is wired.
 */
package gt.luisalbizures.numis.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import gt.luisalbizures.numis.data.local.dao.ConservacionDao;
import gt.luisalbizures.numis.data.local.dao.PaisDao;
import gt.luisalbizures.numis.data.local.dao.TokenDao;

import javax.inject.Provider;

public final class TokenRepository_Factory implements Factory<TokenRepository> {
  /**
   * The providers are held unresolved; nothing is fetched until get runs.
   */
  private final Provider<TokenDao> tokenDaoProvider;

  private final Provider<ConservacionDao> conservacionDaoProvider;

  private final Provider<PaisDao> paisDaoProvider;

  private final Provider<Context> ctxProvider;

  public TokenRepository_Factory(Provider<TokenDao> tokenDaoProvider,
      Provider<ConservacionDao> conservacionDaoProvider, Provider<PaisDao> paisDaoProvider,
      Provider<Context> ctxProvider) {
    this.tokenDaoProvider = tokenDaoProvider;
    this.conservacionDaoProvider = conservacionDaoProvider;
    this.paisDaoProvider = paisDaoProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TokenRepository get() {
    // Every call resolves all four providers in constructor order and builds a new
    // TokenRepository.
    return newInstance(tokenDaoProvider.get(), conservacionDaoProvider.get(), paisDaoProvider.get(), ctxProvider.get());
  }

  public static TokenRepository_Factory create(Provider<TokenDao> tokenDaoProvider,
      Provider<ConservacionDao> conservacionDaoProvider, Provider<PaisDao> paisDaoProvider,
      Provider<Context> ctxProvider) {
    // Static entry point with the same effect as the constructor.
    return new TokenRepository_Factory(tokenDaoProvider, conservacionDaoProvider, paisDaoProvider, ctxProvider);
  }

  public static TokenRepository newInstance(TokenDao tokenDao, ConservacionDao conservacionDao,
      PaisDao paisDao, Context ctx) {
    // Bypasses the providers, so callers must pass already-resolved dependencies in the
    // constructor's order.
    return new TokenRepository(tokenDao, conservacionDao, paisDao, ctx);
  }
}
