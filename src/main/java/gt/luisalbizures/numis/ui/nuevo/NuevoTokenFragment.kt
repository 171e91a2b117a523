/*
 * Builds the form for entering a new token and hands the entered values to the view model.
 * onViewCreated wires the toolbar, the four spinners, the image buttons and the save button, then
 * starts collecting vm.state. That state fills the country and conservation lists, the code
 * preview, the enabled state of the save button, error toasts and the return after a save. The
 * paises and conservaciones caches are shared between the collector and the code that maps spinner
 * positions back to domain codes. pendingSlot carries the chosen image slot from a button click to
 * the picker result.
 */
package gt.luisalbizures.numis.ui.nuevo

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.databinding.FragmentNuevoTokenBinding
import gt.luisalbizures.numis.domain.model.Conservacion
import gt.luisalbizures.numis.domain.model.Pais
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class NuevoTokenFragment : Hilt_NuevoTokenFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. Reading b outside that window
     * throws, because of the !! on _b.
     */
    private var _b: FragmentNuevoTokenBinding? = null
    private val b get() = _b!!
    private val vm: NuevoTokenViewModel by viewModels()

    /* ── image picker ──────────────────────────────────────────────── */

    /** Which image slot is pending selection: 0 = none, 1 = first image, 2 = second image */
    private var pendingSlot = 0

    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * they are field initializers. When the picker is cancelled the uri is null and nothing
     * changes.
     */
    private val pickImage = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri == null) return@registerForActivityResult
        // A pendingSlot of 0 matches no branch, so the result is dropped. A slot stores the uri in
        // the view model, shows a preview and reveals that slot's clear button.
        when (pendingSlot) {
            1 -> { vm.setImagen1(uri); loadPreview(b.imgPreview1, uri); b.btnClearImg1.visibility = View.VISIBLE }
            2 -> { vm.setImagen2(uri); loadPreview(b.imgPreview2, uri); b.btnClearImg2.visibility = View.VISIBLE }
        }
    }

    /**
     * After the user grants the permission, the picker opens without a second tap. If the
     * permission is denied, only a toast is shown.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) pickImage.launch("image/*")
        else Toast.makeText(requireContext(), "Permiso de galería requerido", Toast.LENGTH_SHORT).show()
    }

    /* ── dropdown caches ───────────────────────────────────────────── */
    private var paises = listOf<Pais>()
    private var conservaciones = listOf<Conservacion>()

    /* ──────────────────────────────────────────────────────────────── */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): CoordinatorLayout {
        // Inflated without attaching, because the fragment machinery adds the returned root to the
        // container.
        _b = FragmentNuevoTokenBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup steps run before observeState, so the spinners and buttons exist when the
        // first state emission writes to them.
        setupToolbar()
        setupSpinners()
        setupImageButtons()
        observeState()
    }

    /* ── Toolbar ───────────────────────────────────────────────────── */

    private fun setupToolbar() {
        b.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        b.toolbar.title = "Nuevo Token"
    }

    /* ── Spinners ──────────────────────────────────────────────────── */

    private fun setupSpinners() {
        val ctx = requireContext()

        /* País – populated when state arrives */
        val paisAdapter = ArrayAdapter(ctx, R.layout.layout_spinner_item, mutableListOf("Cargando..."))
        paisAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        b.spinnerPais.adapter = paisAdapter
        b.spinnerPais.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // While only the "Cargando..." placeholder is shown, paises is empty, so position
                // 0 yields null and no country is sent to the view model.
                val pais = paises.getOrNull(pos) ?: return
                vm.setPais(pais.codigo)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        /* Tipo */
        val tipoAdapter = ArrayAdapter(ctx, R.layout.layout_spinner_item, listOf("Moneda", "Billete", "Medalla"))
        tipoAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        b.spinnerTipo.adapter = tipoAdapter
        b.spinnerTipo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Position 0 ("Moneda") sends 1, "Billete" sends 2 and "Medalla" sends 3.
                vm.setTipo(pos + 1) // 0-based index → 1-based ID
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        /* Estado */
        val estadoAdapter = ArrayAdapter(
            ctx, R.layout.layout_spinner_item,
            listOf("En Reserva", "En circulación", "Canjeado")
        )
        estadoAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        // The estado spinner has no listener. Its selected text is read only in doSave.
        b.spinnerEstado.adapter = estadoAdapter

        /* Conservación – populated when state arrives */
        val consAdapter = ArrayAdapter(ctx, R.layout.layout_spinner_item, mutableListOf("(sin especificar)"))
        // Position 0 stays "(sin especificar)" after real data arrives. doSave relies on this
        // one-item offset.
        consAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        b.spinnerConservacion.adapter = consAdapter
    }

    /* ── Image buttons ─────────────────────────────────────────────── */

    private fun setupImageButtons() {
        // The slot is recorded before launching, because the picker callback reads pendingSlot to
        // decide which image it fills.
        b.btnImagen1.setOnClickListener { pendingSlot = 1; launchPicker() }
        b.btnImagen2.setOnClickListener { pendingSlot = 2; launchPicker() }
        b.btnClearImg1.setOnClickListener {
            vm.setImagen1(null)
            b.imgPreview1.setImageResource(R.drawable.ic_image_placeholder)
            b.btnClearImg1.visibility = View.GONE
        }
        b.btnClearImg2.setOnClickListener {
            vm.setImagen2(null)
            b.imgPreview2.setImageResource(R.drawable.ic_image_placeholder)
            b.btnClearImg2.visibility = View.GONE
        }
        b.btnGuardar.setOnClickListener { doSave() }
    }

    private fun launchPicker() {
        // On API 33 and above, gallery access uses READ_MEDIA_IMAGES. Older versions use
        // READ_EXTERNAL_STORAGE.
        val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE

        // If the permission is already held, the picker opens directly. Otherwise the request
        // launcher opens it once the permission is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), perm) ==
            PackageManager.PERMISSION_GRANTED) {
            pickImage.launch("image/*")
        } else {
            permissionLauncher.launch(perm)
        }
    }

    private fun loadPreview(imageView: ImageView, uri: Uri) {
        // Tied to the fragment so that Glide's request follows the fragment lifecycle.
        Glide.with(this).load(uri).fitCenter().into(imageView)
    }

    /* ── State ─────────────────────────────────────────────────────── */

    private fun observeState() {
        // Collection is scoped to the view lifecycle and pauses below STARTED, so b is never read
        // after onDestroyView clears it.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.state.collect { state ->

                    /* Codigo preview */
                    b.tvCodigoPreview.text = state.codigoPreview

                    /* País dropdown */
                    if (state.paises.isNotEmpty() && paises != state.paises) {
                        // The adapter is rebuilt only when a non-empty list differs from the
                        // cached one. Repeated emissions with the same countries keep the user's
                        // selection.
                        paises = state.paises
                        val names = state.paises.map { "${it.nombre}  (${it.codigo})" }
                        val adapter = ArrayAdapter(requireContext(), R.layout.layout_spinner_item, names)
                        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
                        b.spinnerPais.adapter = adapter
                        // Default to Guatemala
                        val gtIdx = state.paises.indexOfFirst { it.codigo == "GT" }
                        // Selects the "GT" entry if it is present. If it is absent, the spinner
                        // stays on the first country.
                        if (gtIdx >= 0) b.spinnerPais.setSelection(gtIdx)
                    }

                    /* Conservación dropdown */
                    if (state.conservaciones.isNotEmpty() && conservaciones != state.conservaciones) {
                        conservaciones = state.conservaciones
                        // The "(sin especificar)" entry is prepended, so list index i appears at
                        // spinner position i + 1.
                        val items = listOf("(sin especificar)") +
                                state.conservaciones.map { "${it.codigo}  -  ${it.descripcion}" }
                        val adapter = ArrayAdapter(requireContext(), R.layout.layout_spinner_item, items)
                        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
                        b.spinnerConservacion.adapter = adapter
                    }

                    /* Save button state */
                    b.btnGuardar.isEnabled = !state.isSaving

                    /* Error */
                    state.error?.let {
                        // Shown on every collected state whose error is non-null, for example
                        // again after the screen returns to STARTED.
                        Toast.makeText(requireContext(), "Error: $it", Toast.LENGTH_LONG).show()
                    }

                    /* Saved → go back */
                    state.savedId?.let {
                        Toast.makeText(requireContext(), "Token guardado", Toast.LENGTH_SHORT).show()
                        // A non-null savedId means the save finished, so the fragment leaves the
                        // screen.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /* ── Save ──────────────────────────────────────────────────────── */

    private fun doSave() {
        // An empty or whitespace-only description sets a field error and returns before any value
        // reaches the view model.
        val descripcion = b.etDesc.text.toString().trim()
        if (descripcion.isEmpty()) {
            b.etDesc.error = "La descripción es obligatoria"
            return
        }

        val consIdx = b.spinnerConservacion.selectedItemPosition
        // Undoes the offset from the placeholder entry. For example, position 3 maps to
        // conservaciones[2].codigo, while position 0 or an out-of-range index sends null.
        val conservacionCodigo: String? = if (consIdx > 0) {
            conservaciones.getOrNull(consIdx - 1)?.codigo
        } else null

        // Free-text fields are trimmed and passed as strings, including empty ones. valorNumis
        // becomes 0.0 when the text does not parse, so "12.5" becomes 12.5 and "" becomes 0.0.
        vm.save(
            descripcion        = descripcion,
            material           = b.etMaterial.text.toString().trim(),
            valorNumis         = b.etValorNumis.text.toString().toDoubleOrNull() ?: 0.0,
            valorFacial        = b.etValorFacial.text.toString().trim(),
            fechaEmision       = b.etFechaEmision.text.toString().trim(),
            estado             = b.spinnerEstado.selectedItem?.toString() ?: "En Reserva",
            conservacionCodigo = conservacionCodigo,
            fechaAdquisicion   = b.etFechaAdq.text.toString().trim(),
            comentarios        = b.etComentarios.text.toString().trim(),
        )
    }

    override fun onDestroyView() {
        // Clearing _b releases the view hierarchy while the fragment itself may live on in the
        // back stack.
        super.onDestroyView(); _b = null
    }
}
