/*
 * A Hilt singleton-component module for core dependencies: the EventBus, the preferences wrapper
 * over the injected SharedPreferences, the local login data source, and the CoreUseCases bundle.
 * The login data source is built from the database's DAO and the same preferences. The user use
 * cases arrive through their @Inject constructors. The notification-setting use cases and
 * AdTraceUseCase are constructed here directly, each over the one DefaultPreferences.
 * SharedPreferences and the database come from LocalDataModule.
 */
package ir.privilor.core.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.core.data.local.FamilyBankDatabase
import ir.privilor.core.domain.preferences.DefaultPreferences
import ir.privilor.core.domain.repository.LocalLoginDataSource
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.core.domain.use_cases.ad_trace.AdTraceUseCase
import ir.privilor.core.domain.use_cases.notification.GetBackgroundIntervalUseCase
import ir.privilor.core.domain.use_cases.notification.GetLastNotificationDateUseCase
import ir.privilor.core.domain.use_cases.notification.GetPushPolicyUseCase
import ir.privilor.core.domain.use_cases.notification.SaveBackgroundIntervalUseCase
import ir.privilor.core.domain.use_cases.notification.SaveLastNotificationDateUseCase
import ir.privilor.core.domain.use_cases.notification.SavePushPolicyUseCase
import ir.privilor.core.domain.use_cases.user.delete.DeleteUserUseCase
import ir.privilor.core.domain.use_cases.user.delete_all.DeleteAllUsersUseCase
import ir.privilor.core.domain.use_cases.user.get_all.GetAllUsersUseCase
import ir.privilor.core.domain.use_cases.user.save.SaveUserUseCase
import org.greenrobot.eventbus.EventBus
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreModule {
    /**
     * This binding is unscoped, but EventBus.getDefault() returns the process-wide default bus, so
     * every injection gets the same instance.
     */
    @Provides
    fun provideEventBus(): EventBus = EventBus.getDefault()

    /**
     * A singleton, so all use cases read and write through one wrapper.
     */
    @Provides
    @Singleton
    fun provideDefaultPreferences(sharedPreferences: SharedPreferences): DefaultPreferences = DefaultPreferences(sharedPreferences)

    /**
     * A singleton, so every user use case shares one data source over the same DAO and
     * preferences.
     */
    @Provides
    @Singleton
    fun provideLocalLoginDataSource(database: FamilyBankDatabase, preferences: DefaultPreferences): LocalLoginDataSource =
        LocalLoginDataSource(database.getFamilyBankDao(), preferences)

    /**
     * Despite its name, this builds CoreUseCases. The six notification and ad-trace use cases are
     * created here rather than injected, so Hilt cannot replace them.
     */
    @Provides
    @Singleton
    fun provideLoginUseCases(
        saveUserUseCase: SaveUserUseCase,
        getAllUsersUseCase: GetAllUsersUseCase,
        deleteUserUseCase: DeleteUserUseCase,
        deleteAllUsersUseCase: DeleteAllUsersUseCase,
        preferences: DefaultPreferences
    ): CoreUseCases = CoreUseCases(
        saveUserUseCase = saveUserUseCase,
        getAllUsersUseCase = getAllUsersUseCase,
        deleteUserUseCase = deleteUserUseCase,
        deleteAllUsersUseCase = deleteAllUsersUseCase,
        getPushPolicyUseCase = GetPushPolicyUseCase(preferences),
        savePushPolicyUseCase = SavePushPolicyUseCase(preferences),
        getLastNotificationDateUseCase = GetLastNotificationDateUseCase(preferences),
        saveLastNotificationDateUseCase = SaveLastNotificationDateUseCase(preferences),
        getBackgroundIntervalUseCase = GetBackgroundIntervalUseCase(preferences),
        saveBackgroundIntervalUseCase = SaveBackgroundIntervalUseCase(preferences),
        adTraceUseCase = AdTraceUseCase()
    )
}
