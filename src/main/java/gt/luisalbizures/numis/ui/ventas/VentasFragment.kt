package gt.luisalbizures.numis.ui.ventas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.databinding.FragmentPlaceholderBinding

class VentasFragment : Fragment() {

    private var _binding: FragmentPlaceholderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlaceholderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.nav_ventas)
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar arrow pops one back-stack entry, the same as system Back.
            findNavController().popBackStack()
        }
        binding.ivPlaceholderIcon.setImageResource(R.drawable.ic_trending_up)
        binding.tvPlaceholderSub.text = getString(R.string.ventas_placeholder_sub)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so drop the binding to avoid holding a destroyed
        // view.
        _binding = null
    }
}
