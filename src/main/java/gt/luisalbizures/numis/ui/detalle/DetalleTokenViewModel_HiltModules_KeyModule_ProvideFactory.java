/*
 * Exposes KeyModule's constant through a Dagger Factory by delegating to KeyModule.provide(), with
 * one shared instance per process.
 */
package gt.luisalbizures.numis.ui.detalle;

import dagger.internal.Factory;

public final class DetalleTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static DetalleTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetalleTokenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time create() touches this class, lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final DetalleTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetalleTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
