/*
 * Declares the method through which a DetalleTokenFragment receives its injected dependencies.
 */
package gt.luisalbizures.numis.ui.detalle;

public interface DetalleTokenFragment_GeneratedInjector {
  void injectDetalleTokenFragment(DetalleTokenFragment detalleTokenFragment);
}
