/*
 * Builds NuevoTokenViewModel instances for Dagger, asking the provider for a TokenRepository on
 * each get() call.
 */
package gt.luisalbizures.numis.ui.nuevo;

import dagger.internal.Factory;

import gt.luisalbizures.numis.data.repository.TokenRepository;

import javax.inject.Provider;

public final class NuevoTokenViewModel_Factory implements Factory<NuevoTokenViewModel> {
  /**
   * Resolved only inside get(), so no repository is requested when the factory itself is created.
   */
  private final Provider<TokenRepository> repoProvider;

  public NuevoTokenViewModel_Factory(Provider<TokenRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public NuevoTokenViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static NuevoTokenViewModel_Factory create(Provider<TokenRepository> repoProvider) {
    return new NuevoTokenViewModel_Factory(repoProvider);
  }

  /**
   * Static construction path that works without a factory instance, and get() also routes through
   * it, so both paths build the view model the same way.
   */
  public static NuevoTokenViewModel newInstance(TokenRepository repo) {
    return new NuevoTokenViewModel(repo);
  }
}
