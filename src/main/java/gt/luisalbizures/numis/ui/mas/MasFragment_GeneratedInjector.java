/*
 * Declares the method through which a MasFragment receives its injected dependencies.
 */
package gt.luisalbizures.numis.ui.mas;

public interface MasFragment_GeneratedInjector {
  void injectMasFragment(MasFragment masFragment);
}
