package gt.luisalbizures.numis.ui.perfil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import gt.luisalbizures.numis.databinding.FragmentPerfilBinding
import gt.luisalbizures.numis.util.PerfilManager

/** Perfil del coleccionista (PerfilManager): lo muestra, lo edita y lo guarda. */
class PerfilFragment : Fragment() {

    private var _binding: FragmentPerfilBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPerfilBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        val perfil = PerfilManager.get(requireContext())
        binding.tvPerfilAvatar.text = perfil.letraAvatar
        binding.etPerfilNombre.setText(perfil.nombreCompleto)
        binding.etPerfilAlias.setText(perfil.alias)
        binding.etPerfilCelular.setText(perfil.celular)
        binding.etPerfilEmail.setText(perfil.email)
        binding.etPerfilMoneda.setText(perfil.monedaPredeterminada)

        binding.btnPerfilGuardar.setOnClickListener {
            PerfilManager.save(
                requireContext(),
                PerfilManager.Perfil(
                    nombreCompleto = binding.etPerfilNombre.text.toString(),
                    alias = binding.etPerfilAlias.text.toString(),
                    celular = binding.etPerfilCelular.text.toString(),
                    email = binding.etPerfilEmail.text.toString(),
                    monedaPredeterminada = binding.etPerfilMoneda.text.toString(),
                ),
            )
            Toast.makeText(requireContext(), "Perfil guardado", Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
