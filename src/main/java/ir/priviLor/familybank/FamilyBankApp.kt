/*
 * Application class that, on creation, tracks whether any app activity is started, registers the
 * high-importance "high" notification channel on API 26 and later, and schedules
 * NotificationWorker with the stored background interval. It also gives WorkManager a
 * configuration built on Hilt's worker factory, so workers receive injected dependencies.
 */
package ir.priviLor.familybank

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import ir.priviLor.familybank.worker.NotificationWorker
import ir.privilor.core.domain.use_cases.CoreUseCases
import javax.inject.Inject

/**
 * The application: Hilt's component root, WorkManager's configuration (Hilt workers), the "high"
 * notification channel and the background notification poll.
 */
@HiltAndroidApp(Application::class)
class FamilyBankApp : Hilt_FamilyBankApp(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var coreUseCases: CoreUseCases

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // ProcessLifecycleOwner reports a start when the first activity starts, and a stop shortly
        // after the last one stops. isForeground therefore follows the whole app rather than a
        // single screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) { isForeground = true }
            override fun onStop(owner: LifecycleOwner) { isForeground = false }
        })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel("high", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // This comes after super.onCreate, where Hilt injects coreUseCases. The interval is read
        // synchronously here.
        NotificationWorker.scheduleWorker(this, coreUseCases.getBackgroundIntervalUseCase.repository.getBackgroundInterval())
    }

    companion object {
        /** True while an activity of the app is started; the poll shows nothing then. */
        @JvmStatic @Volatile var isForeground = false
    }
}
