/*
 * Declares the method through which a NuevoTokenFragment receives its injected dependencies.
 */
package gt.luisalbizures.numis.ui.nuevo;

public interface NuevoTokenFragment_GeneratedInjector {
  void injectNuevoTokenFragment(NuevoTokenFragment nuevoTokenFragment);
}
