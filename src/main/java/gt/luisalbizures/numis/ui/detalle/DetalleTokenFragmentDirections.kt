/*
 * Builds the navigation action from the token detail screen to the image viewer, with the image
 * path packed into the arguments Bundle.
 */
package gt.luisalbizures.numis.ui.detalle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import gt.luisalbizures.numis.R

public object DetalleTokenFragmentDirections {
  public fun actionDetalleToImageViewer(imagePath: String): NavDirections =
      object : NavDirections {
        public override val actionId: Int = R.id.action_detalle_to_image_viewer

        // The key "imagePath" must match the name the destination reads.
        public override val arguments: Bundle = bundleOf("imagePath" to imagePath)
      }
}
