/*
 * Declares the method through which a TokensListFragment receives its injected dependencies.
 */
package gt.luisalbizures.numis.ui.list;

public interface TokensListFragment_GeneratedInjector {
  void injectTokensListFragment(TokensListFragment tokensListFragment);
}
