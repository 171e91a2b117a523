/*
 * Collects a subject and a message, checks that neither is blank, then sends both through
 * FeedbackRepository in a coroutine tied to the view lifecycle. While the send is in flight, the
 * button and both fields are disabled. An Ok result closes the screen. Every other result shows a
 * toast and unlocks the form for a retry. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package gt.luisalbizures.numis.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.data.repository.FeedbackRepository
import gt.luisalbizures.numis.databinding.FragmentFeedbackBinding
import kotlinx.coroutines.launch

class FeedbackFragment : Fragment() {

    private var _binding: FragmentFeedbackBinding? = null
    /**
     * Throws if read outside the view's lifetime, that is before onCreateView or after
     * onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Built on the first send; requireContext throws if the fragment is detached at that moment,
     * and the application context is what gets passed.
     */
    private val repo by lazy { FeedbackRepository.getInstance(requireContext().applicationContext) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnFeedbackEnviar.setOnClickListener {
            intentarEnviar()
        }
    }

    private fun intentarEnviar() {
        // Null text becomes an empty string, and whitespace-only input trims to empty, so both
        // fail the blank checks below.
        val asunto = binding.etFeedbackAsunto.text?.toString()?.trim() ?: ""
        val mensaje = binding.etFeedbackMensaje.text?.toString()?.trim() ?: ""

        // Validación previa: no hacer la llamada si algún campo está vacío.
        if (asunto.isBlank()) {
            Toast.makeText(requireContext(), R.string.feedback_validacion_asunto, Toast.LENGTH_SHORT).show()
            binding.etFeedbackAsunto.requestFocus()
            return
        }
        if (mensaje.isBlank()) {
            Toast.makeText(requireContext(), R.string.feedback_validacion_mensaje, Toast.LENGTH_SHORT).show()
            binding.etFeedbackMensaje.requestFocus()
            return
        }

        // Locking the form before launching keeps a second tap from starting a parallel send.
        setEnviando(true)
        // This scope is cancelled when the view is destroyed, so the coroutine does not run on
        // past the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val resultado = repo.enviar(asunto, mensaje)
            when (resultado) {
                is FeedbackRepository.Resultado.Ok -> {
                    Toast.makeText(requireContext(), R.string.feedback_enviado_ok, Toast.LENGTH_LONG).show()
                    // The form stays locked on success because the screen is popped right after.
                    if (isAdded) findNavController().popBackStack()
                }
                is FeedbackRepository.Resultado.SinInternet -> {
                    // Each failure branch returns early if detached, then unlocks the form so the
                    // user can resend the same text.
                    if (!isAdded) return@launch
                    Toast.makeText(requireContext(), R.string.feedback_error_red, Toast.LENGTH_LONG).show()
                    setEnviando(false)
                }
                is FeedbackRepository.Resultado.ErrorServidor -> {
                    if (!isAdded) return@launch
                    Toast.makeText(requireContext(), R.string.feedback_error_servidor, Toast.LENGTH_LONG).show()
                    setEnviando(false)
                }
                is FeedbackRepository.Resultado.NoConfigurado -> {
                    if (!isAdded) return@launch
                    Toast.makeText(requireContext(), R.string.feedback_error_no_configurado, Toast.LENGTH_LONG).show()
                    setEnviando(false)
                }
            }
        }
    }

    /**
     * For example, true disables the button and both fields and shows the sending label, while
     * false restores the send label and re-enables everything.
     */
    private fun setEnviando(enviando: Boolean) {
        binding.btnFeedbackEnviar.isEnabled = !enviando
        binding.btnFeedbackEnviar.setText(
            if (enviando) R.string.feedback_btn_enviando else R.string.feedback_btn_enviar
        )
        binding.etFeedbackAsunto.isEnabled = !enviando
        binding.etFeedbackMensaje.isEnabled = !enviando
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment itself may stay
        // on the back stack.
        _binding = null
    }
}
