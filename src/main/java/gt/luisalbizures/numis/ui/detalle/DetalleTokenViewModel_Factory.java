/*
 * Builds DetalleTokenViewModel instances for Dagger, asking the provider for a TokenRepository on
 * each get() call.
 */
package gt.luisalbizures.numis.ui.detalle;

import dagger.internal.Factory;

import gt.luisalbizures.numis.data.repository.TokenRepository;

import javax.inject.Provider;

public final class DetalleTokenViewModel_Factory implements Factory<DetalleTokenViewModel> {
  /**
   * Resolved only inside get(), so no repository is requested when the factory itself is created.
   */
  private final Provider<TokenRepository> repoProvider;

  public DetalleTokenViewModel_Factory(Provider<TokenRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DetalleTokenViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static DetalleTokenViewModel_Factory create(Provider<TokenRepository> repoProvider) {
    return new DetalleTokenViewModel_Factory(repoProvider);
  }

  /**
   * Static construction path that works without a factory instance, and get() also routes through
   * it, so both paths build the view model the same way.
   */
  public static DetalleTokenViewModel newInstance(TokenRepository repo) {
    return new DetalleTokenViewModel(repo);
  }
}
