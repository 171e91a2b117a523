/*
 * Builds the navigation step from the dashboard to the token list, carrying the chosen filter.
 */
package gt.luisalbizures.numis.ui.dashboard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import gt.luisalbizures.numis.R

object DashboardFragmentDirections {
    fun actionDashboardToTokensList(filter: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_dashboard_to_tokens_list
            // The key "filter" must match the argument name the destination reads.
            override val arguments: Bundle = bundleOf("filter" to filter)
        }
}
