package gt.luisalbizures.numis.ui.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class TokensListFragmentArgs(
    val filter: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TokensListFragmentArgs {
            return TokensListFragmentArgs(
                filter = bundle.getString("filter") ?: "TODOS"
            )
        }
    }
}
