package gt.luisalbizures.numis.ui.mas

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gt.luisalbizures.numis.BuildConfig
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.actualizacion.VersionChecker
import gt.luisalbizures.numis.data.repository.TokenRepository
import gt.luisalbizures.numis.databinding.FragmentMasBinding
import gt.luisalbizures.numis.util.BackupManager
import gt.luisalbizures.numis.util.PerfilManager
import gt.luisalbizures.numis.util.PreferenciasManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tab "Más": hub de configuración y acciones secundarias.
 *
 *  - Card de perfil con avatar y nombre.
 *  - Selector de tema (Sistema / Claro / Oscuro) persistido vía
 *    PreferenciasManager.
 *  - Lanzadores de export/restore de backup (BackupManager).
 *  - Diálogo Acerca de con chequeo de actualizaciones.
 *  - Sección de comunidad: compartir, calificar y política de privacidad.
 */
@AndroidEntryPoint(Fragment::class)
class MasFragment : Hilt_MasFragment() {

    private var _binding: FragmentMasBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var tokenRepo: TokenRepository

    /**
     * Registered as a property so it exists before the fragment reaches STARTED, as the Activity
     * Result API requires. uri is null when the user cancels the picker, and then nothing happens.
     */
    private val importBackupLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> uri?.let { doImportBackup(it) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // ─── Perfil ───
        // Card con avatar + nombre del perfil actual; se refresca en onResume.
        binding.cardPerfil.setOnClickListener {
            findNavController().navigate(R.id.action_mas_to_perfil)
        }

        // ─── Apariencia ───
        actualizarLabelTema()
        binding.itemModoOscuro.setOnClickListener { mostrarDialogTema() }

        // ─── Datos ───
        binding.itemBackupExportar.setOnClickListener { doCreateBackup() }
        binding.itemBackupRestaurar.setOnClickListener {
            // Only lets the user pick files with the application/zip MIME type in the system
            // picker.
            importBackupLauncher.launch("application/zip")
        }

        // ─── Acerca de + feedback ───
        binding.itemEnviarFeedback.setOnClickListener {
            findNavController().navigate(R.id.action_mas_to_feedback)
        }
        binding.itemAcercaDe.setOnClickListener { mostrarAcercaDe() }

        // ─── La comunidad ───
        binding.itemCompartir.setOnClickListener { compartirApp() }
        binding.itemCalificar.setOnClickListener { abrirChunchesTiliches() }
        binding.itemPrivacidad.setOnClickListener { abrirPrivacyPolicy() }

        // Subtítulo "X tokens en tu colección" reactivo al Flow de tokens.
        observarConteoTokens()
    }

    override fun onResume() {
        super.onResume()
        // Refresca la card de perfil al volver al tab, p. ej. tras editar
        // el perfil.
        refrescarCardPerfil()
    }

    /**
     * Cuenta cuántos tokens tiene el usuario en su colección y actualiza
     * el subtítulo del header. Usa el template del recurso
     * `mas_subtitulo_template`.
     */
    private fun observarConteoTokens() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start, so binding is never touched after onDestroyView.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                tokenRepo.getAllTokens().collect { tokens ->
                    binding.tvMasSubtitulo.text = getString(
                        R.string.mas_subtitulo_template,
                        tokens.size,
                    )
                }
            }
        }
    }

    /**
     * Refresca la card de perfil con los datos actualizados de PerfilManager.
     * Idempotente — seguro de llamarlo desde onResume múltiples veces.
     */
    private fun refrescarCardPerfil() {
        val perfil = PerfilManager.get(requireContext())
        binding.tvMasAvatar.text = perfil.letraAvatar
        binding.tvMasNombre.text = perfil.nombreVisible
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy, since the fragment can outlive its view (for
        // example on the back stack).
        _binding = null
    }

    private fun actualizarLabelTema() {
        val tema = PreferenciasManager.getTema(requireContext())
        binding.tvMasTemaValor.text = labelDelTema(tema)
    }

    private fun labelDelTema(tema: PreferenciasManager.TemaApp): String = when (tema) {
        PreferenciasManager.TemaApp.SISTEMA -> getString(R.string.mas_tema_sistema)
        PreferenciasManager.TemaApp.CLARO -> getString(R.string.mas_tema_claro)
        PreferenciasManager.TemaApp.OSCURO -> getString(R.string.mas_tema_oscuro)
    }

    private fun mostrarDialogTema() {
        val opciones = arrayOf(
            PreferenciasManager.TemaApp.SISTEMA,
            PreferenciasManager.TemaApp.CLARO,
            PreferenciasManager.TemaApp.OSCURO,
        )
        val labels = opciones.map(::labelDelTema).toTypedArray()
        val actual = PreferenciasManager.getTema(requireContext())
        // indexOf returns -1 if the saved theme is not among the options. Clamping to 0 preselects
        // SISTEMA instead of showing the list with nothing checked.
        val seleccionActual = opciones.indexOf(actual).coerceAtLeast(0)

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mas_tema_dialog_titulo)
            .setSingleChoiceItems(labels, seleccionActual) { dialog, which ->
                val elegido = opciones[which]
                // Saves the choice first, then redraws the label from PreferenciasManager, so the
                // label always shows the persisted value.
                PreferenciasManager.setTema(requireContext(), elegido)
                actualizarLabelTema()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun doCreateBackup() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Backup runs on Dispatchers.IO to keep disk work off the main thread. A null result
            // means failure and shows the error toast.
            val filename = withContext(Dispatchers.IO) {
                BackupManager.createBackup(requireContext())
            }
            if (filename != null) {
                AlertDialog.Builder(requireContext())
                    .setTitle("Respaldo creado")
                    .setMessage("Archivo guardado en Descargas:\n\n$filename\n\nPodés moverlo a Google Drive, mandártelo por mail, o usarlo para importar en otra instalación de Numis.")
                    .setPositiveButton("Entendido", null)
                    .show()
            } else {
                Toast.makeText(requireContext(), "Error creando respaldo", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun doImportBackup(uri: Uri) {
        AlertDialog.Builder(requireContext())
            .setTitle("¿Importar respaldo?")
            .setMessage("Esto reemplazará TODOS tus datos actuales con los del respaldo. La app se cerrará al terminar; reabrila para ver tus datos restaurados.\n\n¿Continuar?")
            .setPositiveButton("Sí, importar") { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Restore runs on Dispatchers.IO; a false result leaves the app running and
                    // shows the error toast.
                    val ok = withContext(Dispatchers.IO) {
                        BackupManager.restoreBackup(requireContext(), uri)
                    }
                    if (ok) {
                        // The dialog is not cancelable, so the only way out is the "Cerrar app"
                        // button, and the process always restarts after a successful import.
                        AlertDialog.Builder(requireContext())
                            .setTitle("Respaldo importado")
                            .setMessage("La app se va a cerrar. Reabrila para ver tus datos.")
                            .setPositiveButton("Cerrar app") { _, _ ->
                                requireActivity().finishAffinity()
                                // finishAffinity() closes every activity in the task, and
                                // killProcess ends the process. The next launch then starts cold
                                // and reads the restored data instead of whatever was held in
                                // memory.
                                android.os.Process.killProcess(android.os.Process.myPid())
                            }
                            .setCancelable(false)
                            .show()
                    } else {
                        Toast.makeText(requireContext(), "Error importando respaldo", Toast.LENGTH_LONG).show()
                    }
                }
            }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    /**
     * Muestra el diálogo Acerca de con la versión + fecha de build y el botón
     * "Ver política de privacidad". Al abrirse chequea actualizaciones y
     * actualiza el mensaje con el resultado.
     */
    private fun mostrarAcercaDe() {
        val version = BuildConfig.VERSION_NAME
        val fecha = BuildConfig.BUILD_DATE
        val mensajeBase = getString(R.string.acerca_mensaje, version, fecha)

        // En debug builds se suma el botón "Probar Crashlytics", que fuerza
        // un crash para verificar el reporte.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.acerca_titulo)
            .setMessage(mensajeBase + "\n\nBuscando actualizaciones…")
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.acerca_ver_privacidad) { _, _ ->
                abrirPrivacyPolicy()
            }
        // The crash test button is only added in debug builds.
        if (BuildConfig.DEBUG) {
            builder.setNegativeButton("Probar Crashlytics") { _, _ ->
                // Lanza la excepción con un delay de 1 segundo para que el
                // diálogo se cierre antes del crash.
                Toast.makeText(
                    requireContext(),
                    "Crash forzado en 1 segundo — la app se va a cerrar",
                    Toast.LENGTH_SHORT,
                ).show()
                // Posting the throw to the main looper raises it outside the click handler, after
                // the dialog has closed.
                binding.root.postDelayed({
                    throw RuntimeException("Crashlytics smoke test")
                }, 1_000)
            }
        }

        val dialog = builder.show()

        // Chequeo de actualizaciones; solo actualiza el diálogo si sigue visible.
        viewLifecycleOwner.lifecycleScope.launch {
            val resultado = VersionChecker.chequear()
            // chequear() suspends, so by the time it returns the user may have closed the dialog.
            // Updating a dismissed dialog is pointless, and requireContext() fails once the
            // fragment is detached.
            if (!isAdded || !dialog.isShowing) return@launch
            when (resultado) {
                is VersionChecker.Resultado.Actualizado -> {
                    dialog.setMessage(mensajeBase + "\n\nEstás al día.")
                }
                is VersionChecker.Resultado.NuevaDisponible -> {
                    val r = resultado.remote
                    val mensaje = StringBuilder(mensajeBase)
                        .append("\n\nHay versión nueva disponible: ")
                        .append(r.versionName)
                    if (r.mensaje.isNotBlank()) {
                        mensaje.append("\n\n").append(r.mensaje)
                    }
                    dialog.setMessage(mensaje.toString())
                    // Repuntar el botón positivo (OK) a "Descargar":
                    val botonPositivo = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    botonPositivo.text = "Descargar"
                    // Replacing the button's click listener drops AlertDialog's automatic dismiss,
                    // so the dialog has to be dismissed by hand after opening the URL.
                    botonPositivo.setOnClickListener {
                        abrirUrlEnNavegador(r.urlApk)
                        dialog.dismiss()
                    }
                }
                is VersionChecker.Resultado.ErrorRed -> {
                    dialog.setMessage(
                        mensajeBase +
                            "\n\nNo se pudo chequear actualizaciones (sin internet o servidor no disponible).",
                    )
                }
            }
        }
    }

    /**
     * Comparte la app con un texto que incluye el link a la landing.
     *
     *   1. Escribe la imagen de share en cache/share/numis_share.png y la
     *      expone vía FileProvider.
     *   2. ACTION_SEND con EXTRA_STREAM apuntando al content URI + texto
     *      con el link, con FLAG_GRANT_READ_URI_PERMISSION para que el
     *      receptor pueda leer la imagen.
     *   3. Si la imagen falla, fallback a un Intent de texto plano.
     */
    private fun compartirApp() {
        val landingUrl = getString(R.string.numis_landing_url)
        val texto = getString(R.string.compartir_texto, landingUrl)

        // Any exception while preparing the image (decode, write or FileProvider) falls back to a
        // text-only share instead of aborting.
        val imageUri = try {
            prepararImagenCompartir()
        } catch (e: Exception) {
            null // fallback a texto
        }

        val sendIntent = if (imageUri != null) {
            android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(android.content.Intent.EXTRA_STREAM, imageUri)
                putExtra(android.content.Intent.EXTRA_TEXT, texto)
                putExtra(
                    android.content.Intent.EXTRA_SUBJECT,
                    getString(R.string.compartir_asunto),
                )
                // The FileProvider URI is private to this app, so the receiver can only read the
                // image through this temporary grant.
                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    android.content.Intent.EXTRA_SUBJECT,
                    getString(R.string.compartir_asunto),
                )
                putExtra(android.content.Intent.EXTRA_TEXT, texto)
            }
        }
        val chooser = android.content.Intent.createChooser(
            sendIntent,
            getString(R.string.compartir_chooser),
        )
        startActivity(chooser)
    }

    /**
     * Escribe el drawable share_card_numis a cache/share/numis_share.png
     * y devuelve su URI vía FileProvider. Reutiliza el mismo file cada vez.
     *
     * @return URI del archivo; lanza excepción si falla la decodificación o
     * la escritura.
     */
    private fun prepararImagenCompartir(): android.net.Uri {
        val folder = java.io.File(requireContext().cacheDir, "share")
        // mkdirs() returns false when the folder already exists; the result is ignored. If the
        // folder really could not be created, the write below throws and compartirApp() falls back
        // to text.
        folder.mkdirs()
        val outFile = java.io.File(folder, "numis_share.png")

        // Decodificar el drawable y re-encodearlo a PNG (calidad 95) sobre
        // el file de cache.
        val bitmap = android.graphics.BitmapFactory.decodeResource(
            resources,
            R.drawable.share_card_numis,
        )
        // Each call overwrites the same file, so the cache keeps a single copy no matter how many
        // times the user shares.
        java.io.FileOutputStream(outFile).use { out ->
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 95, out)
        }
        // The bitmap is only needed for compress(), so its pixel memory is released right after
        // writing.
        bitmap.recycle()

        return androidx.core.content.FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            outFile,
        )
    }

    /** Abre la landing de la app en el navegador. */
    private fun abrirChunchesTiliches() {
        val url = getString(R.string.numis_landing_url)
        abrirUrlEnNavegador(url)
    }

    /** Abre la página de política de privacidad en el navegador. */
    private fun abrirPrivacyPolicy() {
        val url = getString(R.string.privacy_policy_url)
        abrirUrlEnNavegador(url)
    }

    private fun abrirUrlEnNavegador(url: String) {
        try {
            val intent = android.content.Intent(
                android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(url),
            )
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "No se pudo abrir el navegador. La URL es:\n$url",
                Toast.LENGTH_LONG,
            ).show()
        }
    }
}
