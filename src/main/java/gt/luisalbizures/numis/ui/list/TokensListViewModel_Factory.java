/*
 * Creates TokensListViewModel instances for Dagger. Each get() call asks its two providers for a
 * TokenRepository and a SavedStateHandle, then passes them to the view model constructor in that
 * order.
 */
package gt.luisalbizures.numis.ui.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import gt.luisalbizures.numis.data.repository.TokenRepository;

import javax.inject.Provider;

public final class TokensListViewModel_Factory implements Factory<TokensListViewModel> {
  private final Provider<TokenRepository> repoProvider;

  /**
   * Read only at get() time, so each view model built here takes whatever handle the provider
   * returns at that moment rather than one fixed when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TokensListViewModel_Factory(Provider<TokenRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TokensListViewModel get() {
    return newInstance(repoProvider.get(), savedStateHandleProvider.get());
  }

  public static TokensListViewModel_Factory create(Provider<TokenRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TokensListViewModel_Factory(repoProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the TokensListViewModel constructor: repository first, then
   * saved state.
   */
  public static TokensListViewModel newInstance(TokenRepository repo,
      SavedStateHandle savedStateHandle) {
    return new TokensListViewModel(repo, savedStateHandle);
  }
}
