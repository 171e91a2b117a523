/*
 * Exposes KeyModule's constant through a Dagger Factory by delegating to KeyModule.provide(), with
 * one shared instance per process.
 */
package gt.luisalbizures.numis.ui.nuevo;

import dagger.internal.Factory;

public final class NuevoTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static NuevoTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NuevoTokenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time create() touches this class, lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final NuevoTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NuevoTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
