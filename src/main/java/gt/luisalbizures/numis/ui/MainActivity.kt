/*
 * Hosts the navigation graph and keeps the bottom navigation bar in step with it in both
 * directions. A tab tap is mapped to a destination and navigated with options that keep the
 * dashboard at the stack's base. A destination-changed listener shows the bar only on top-level
 * destinations and checks the tab that matches where navigation landed. Both listeners use
 * navController, so it must be assigned in onCreate before they are registered.
 */
package gt.luisalbizures.numis.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.databinding.ActivityMainBinding

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    /**
     * The bar is shown only on these destinations and hidden on every other one.
     */
    private val destinosConBottomNav = setOf(
        R.id.dashboardFragment,
        R.id.ventasFragment,
        R.id.comprasFragment,
        R.id.masFragment
    )

    private val tabDestino = mapOf(
        R.id.nav_ventas   to R.id.ventasFragment,
        R.id.nav_compras  to R.id.comprasFragment,
        R.id.nav_mas      to R.id.masFragment
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        binding.bottomNav.setOnItemSelectedListener { onTabSeleccionado(it) }
        // A tab left checked by Back still navigates; reselecting the tab on screen does nothing
        binding.bottomNav.setOnItemReselectedListener { onTabSeleccionado(it) }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNav.isVisible = destination.id in destinosConBottomNav
            // Reverse lookup from destination to tab. A destination with no tab, such as the
            // dashboard, gives null and leaves the checked item as it was.
            val itemIdParaDestino = tabDestino.entries
                .firstOrNull { it.value == destination.id }?.key
            if (itemIdParaDestino != null && binding.bottomNav.selectedItemId != itemIdParaDestino) {
                binding.bottomNav.menu.findItem(itemIdParaDestino)?.isChecked = true
            }
        }
    }

    private fun onTabSeleccionado(item: MenuItem): Boolean {
        val destinoId = tabDestino[item.itemId] ?: return false
        // The tab's destination is already on screen, so no second copy is pushed.
        if (navController.currentDestination?.id == destinoId) return true

        // Popping to the dashboard while keeping it caps the stack at the dashboard plus one tab.
        // For example, dashboard→ventas, then tapping compras, leaves dashboard→compras, so Back
        // returns to the dashboard.
        val opts = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.dashboardFragment, inclusive = false)
            .build()

        navController.navigate(destinoId, null, opts)
        return true
    }

    /**
     * The nav graph handles Up first, and the activity's default runs only when the graph cannot
     * go up.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()
}
