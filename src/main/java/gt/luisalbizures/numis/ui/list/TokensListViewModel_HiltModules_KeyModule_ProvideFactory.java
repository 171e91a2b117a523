/*
 * Exposes KeyModule's constant through a Dagger Factory by delegating to KeyModule.provide(), with
 * one shared instance per process.
 */
package gt.luisalbizures.numis.ui.list;

import dagger.internal.Factory;

public final class TokensListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static TokensListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TokensListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time create() touches this class, lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final TokensListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TokensListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
