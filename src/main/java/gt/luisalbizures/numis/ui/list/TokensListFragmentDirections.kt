/*
 * Builds the navigation action from the list to the detail screen, putting the token id into its
 * argument bundle under the key "tokenId".
 */
package gt.luisalbizures.numis.ui.list

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import gt.luisalbizures.numis.R

object TokensListFragmentDirections {

    fun actionTokensListToDetalle(tokenId: Long): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_tokens_list_to_detalle
            override val arguments = bundleOf("tokenId" to tokenId)
        }
}
