/*
 * Declares the method through which a DashboardFragment receives its injected dependencies.
 */
package gt.luisalbizures.numis.ui.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
