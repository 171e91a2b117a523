/*
 * Carries the single tokenId navigation argument and rebuilds it from a Bundle.
 */
package gt.luisalbizures.numis.ui.detalle

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class DetalleTokenFragmentArgs(
  public val tokenId: Long,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DetalleTokenFragmentArgs {
      // If the key is missing, getLong returns 0, so tokenId becomes 0.
      return DetalleTokenFragmentArgs(bundle.getLong("tokenId"))
    }
  }
}
