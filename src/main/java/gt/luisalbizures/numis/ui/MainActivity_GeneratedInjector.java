/*
 * Declares the method through which MainActivity receives its injected dependencies.
 */
package gt.luisalbizures.numis.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
