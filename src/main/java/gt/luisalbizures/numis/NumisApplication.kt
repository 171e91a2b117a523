package gt.luisalbizures.numis

import android.app.Application
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import gt.luisalbizures.numis.util.PreferenciasManager

@HiltAndroidApp(Application::class)
class NumisApplication : Hilt_NumisApplication() {

    override fun onCreate() {
        super.onCreate()
        // Antes de cualquier Activity: aplica el tema guardado en preferencias.
        PreferenciasManager.aplicarTemaPersistido(this)
        // Sin google-services.json, FirebaseCrashlytics.getInstance() lanza
        // IllegalStateException; se captura para no romper la app.
        try {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        } catch (e: IllegalStateException) {
            Log.i("Numis", "Crashlytics no inicializado (google-services.json ausente)")
        }
    }
}
