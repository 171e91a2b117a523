package gt.luisalbizures.numis.ui.detalle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.databinding.FragmentDetalleTokenBinding
import gt.luisalbizures.numis.domain.model.Token
import gt.luisalbizures.numis.util.LabelPdfGenerator
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DetalleTokenFragment : Hilt_DetalleTokenFragment() {

    private var _b: FragmentDetalleTokenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val b get() = _b!!
    private val vm: DetalleTokenViewModel by viewModels()
    private val args: DetalleTokenFragmentArgs by navArgs()

    /** Which photo the picker is for: 1 or 2. */
    private var pendingSlot = 0
    /** Cleared by "Quitar foto" while editing, so saving drops that stored photo. */
    private var keepImg1 = true
    private var keepImg2 = true
    /** The token and mode the fields were last filled for, so edits in progress stay. */
    private var mostrado: Pair<Token, Boolean>? = null
    private var errorMostrado: String? = null

    private val pickImage = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri == null) return@registerForActivityResult
        when (pendingSlot) {
            1 -> { vm.setImagen1(uri); Glide.with(this).load(uri).into(b.imgDetalle1) }
            2 -> { vm.setImagen2(uri); Glide.with(this).load(uri).into(b.imgDetalle2) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): CoordinatorLayout =
        FragmentDetalleTokenBinding.inflate(inflater, container, false).also { _b = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (vm.state.value.token == null) vm.load(args.tokenId)

        b.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        b.toolbar.inflateMenu(R.menu.menu_detalle)
        b.toolbar.setOnMenuItemClickListener { item ->
            val token = vm.state.value.token
            when {
                token == null -> false
                item.itemId == R.id.action_editar -> { vm.toggleEditMode(); true }
                item.itemId == R.id.action_etiqueta -> { compartirEtiqueta(token); true }
                item.itemId == R.id.action_eliminar -> { confirmarEliminar(); true }
                else -> false
            }
        }

        b.btnCambiarImg1.setOnClickListener { pendingSlot = 1; pickImage.launch("image/*") }
        b.btnCambiarImg2.setOnClickListener { pendingSlot = 2; pickImage.launch("image/*") }
        b.btnClearImg1.setOnClickListener {
            keepImg1 = false; vm.setImagen1(null)
            b.imgDetalle1.setImageResource(R.drawable.ic_image_placeholder)
        }
        b.btnClearImg2.setOnClickListener {
            keepImg2 = false; vm.setImagen2(null)
            b.imgDetalle2.setImageResource(R.drawable.ic_image_placeholder)
        }
        b.imgDetalle1.setOnClickListener { abrirVisor(vm.state.value.token?.imagen1Path) }
        b.imgDetalle2.setOnClickListener { abrirVisor(vm.state.value.token?.imagen2Path) }
        b.btnGuardar.setOnClickListener { guardar() }
        b.btnCancelar.setOnClickListener { vm.cancelEdit() }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.state.collect { state ->
                    if (state.isDeleted) {
                        Toast.makeText(requireContext(), "Token eliminado", Toast.LENGTH_SHORT).show()
                        findNavController().popBackStack()
                        return@collect
                    }
                    val token = state.token ?: return@collect
                    if (mostrado != token to state.isEditMode) {
                        mostrado = token to state.isEditMode
                        mostrar(token, state)
                    }
                    b.btnGuardar.isEnabled = !state.isSaving
                    state.msgCambioCodigo?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                        vm.consumirMsgCambioCodigo()
                    }
                    if (state.errorMsg != null && state.errorMsg != errorMostrado) {
                        Toast.makeText(requireContext(), "Error: ${state.errorMsg}", Toast.LENGTH_LONG).show()
                    }
                    errorMostrado = state.errorMsg
                }
            }
        }
    }

    /** Fills header, fields and photos; the edit controls show only in edit mode. */
    private fun mostrar(t: Token, state: DetalleUiState) {
        val edit = state.isEditMode
        keepImg1 = true
        keepImg2 = true
        b.toolbar.title = t.codigo
        b.tvCodigoHeader.text = t.codigo
        b.tvPaisHeader.text = "${t.paisNombre}  (${t.paisCodigo})"
        b.tvTipoHeader.text = t.tipoLabel
        b.tvIdInterno.text = "ID interno: ${t.id}"

        val campos = listOf(
            b.etDesc to t.descripcion, b.etMaterial to t.material,
            b.etValorNumis to t.valorNumis.toString(), b.etValorFacial to t.valorFacial,
            b.etFechaEmision to t.fechaEmision, b.etFechaAdq to t.fechaAdquisicion,
            b.etComentarios to t.comentarios,
        )
        for ((campo, valor) in campos) { campo.setText(valor); campo.isEnabled = edit }

        llenar(b.spinnerPaisEdit, state.paises.map { "${it.nombre}  (${it.codigo})" },
            state.paises.indexOfFirst { it.codigo == t.paisCodigo })
        val estados = listOf("En Reserva", "En circulación", "Canjeado")
        llenar(b.spinnerEstado, estados, estados.indexOf(t.estado))
        // Position 0 is "(sin especificar)", so condition i sits at position i + 1.
        llenar(b.spinnerConservacion,
            listOf("(sin especificar)") + state.conservaciones.map { "${it.codigo}  -  ${it.descripcion}" },
            state.conservaciones.indexOfFirst { it.codigo == t.conservacionCodigo } + 1)
        b.spinnerEstado.isEnabled = edit
        b.spinnerConservacion.isEnabled = edit
        b.paisEditContainer.visibility = if (edit) View.VISIBLE else View.GONE

        cargarFoto(b.imgDetalle1, t.imagen1Path)
        cargarFoto(b.imgDetalle2, t.imagen2Path)
        val visibleEnEdicion = if (edit) View.VISIBLE else View.GONE
        listOf(b.btnCambiarImg1, b.btnCambiarImg2, b.btnClearImg1, b.btnClearImg2, b.btnGuardar, b.btnCancelar)
            .forEach { it.visibility = visibleEnEdicion }
    }

    private fun llenar(spinner: Spinner, items: List<String>, seleccion: Int) {
        val adapter = ArrayAdapter(requireContext(), R.layout.layout_spinner_item, items)
        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
        spinner.adapter = adapter
        if (seleccion >= 0) spinner.setSelection(seleccion)
    }

    private fun cargarFoto(view: ImageView, path: String?) {
        val file = path?.let { File(it) }
        if (file != null && file.exists()) Glide.with(this).load(file).into(view)
        else view.setImageResource(R.drawable.ic_image_placeholder)
    }

    private fun abrirVisor(path: String?) {
        // In edit mode a tap on a photo does nothing; the buttons below it change it.
        if (path == null || vm.state.value.isEditMode || !File(path).exists()) return
        findNavController().navigate(DetalleTokenFragmentDirections.actionDetalleToImageViewer(path))
    }

    private fun guardar() {
        val state = vm.state.value
        val token = state.token ?: return
        val consIdx = b.spinnerConservacion.selectedItemPosition
        vm.save(
            paisCodigo         = state.paises.getOrNull(b.spinnerPaisEdit.selectedItemPosition)?.codigo
                ?: token.paisCodigo,
            descripcion        = b.etDesc.text.toString().trim(),
            material           = b.etMaterial.text.toString().trim(),
            valorNumis         = b.etValorNumis.text.toString().toDoubleOrNull() ?: 0.0,
            valorFacial        = b.etValorFacial.text.toString().trim(),
            fechaEmision       = b.etFechaEmision.text.toString().trim(),
            estado             = b.spinnerEstado.selectedItem?.toString() ?: token.estado,
            conservacionCodigo = if (consIdx > 0) state.conservaciones.getOrNull(consIdx - 1)?.codigo else null,
            fechaAdquisicion   = b.etFechaAdq.text.toString().trim(),
            comentarios        = b.etComentarios.text.toString().trim(),
            keepImg1           = keepImg1,
            keepImg2           = keepImg2,
        )
    }

    private fun confirmarEliminar() {
        AlertDialog.Builder(requireContext())
            .setTitle("¿Eliminar token?")
            .setMessage("Se borran el token y sus fotos. No se puede deshacer.")
            .setPositiveButton("Eliminar") { _, _ -> vm.delete() }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    /** Writes the token's PDF label and offers it through the FileProvider, as MasFragment shares. */
    private fun compartirEtiqueta(token: Token) {
        val ctx = requireContext()
        val pdf = LabelPdfGenerator.generate(ctx, token)
        val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.fileprovider", pdf)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, "Etiqueta ${token.codigo}")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Etiqueta ${token.codigo}"))
    }

    override fun onDestroyView() { super.onDestroyView(); _b = null; mostrado = null }
}
