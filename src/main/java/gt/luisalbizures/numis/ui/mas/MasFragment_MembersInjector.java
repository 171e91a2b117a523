/*
 * Fills the tokenRepo field of an already constructed MasFragment. injectMembers asks the provider
 * for a repository and hands it to the static setter.
 */
package gt.luisalbizures.numis.ui.mas;

import dagger.MembersInjector;

import gt.luisalbizures.numis.data.repository.TokenRepository;

import javax.inject.Provider;

public final class MasFragment_MembersInjector implements MembersInjector<MasFragment> {
  private final Provider<TokenRepository> tokenRepoProvider;

  public MasFragment_MembersInjector(Provider<TokenRepository> tokenRepoProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
  }

  public static MembersInjector<MasFragment> create(
      Provider<TokenRepository> tokenRepoProvider) {
    return new MasFragment_MembersInjector(tokenRepoProvider);
  }

  @Override
  public void injectMembers(MasFragment instance) {
    // Until this runs, this class has not set tokenRepo, so the fragment should not read the field
    // before injection.
    injectTokenRepo(instance, tokenRepoProvider.get());
  }

  /**
   * Assigns the field directly, so tokenRepo must stay non-private and reachable from this
   * package. Any value already in the field is overwritten.
   */
  public static void injectTokenRepo(MasFragment instance, TokenRepository tokenRepo) {
    instance.tokenRepo = tokenRepo;
  }
}
