/*
 * Hilt singletons for on-device storage: the Room database and the private SharedPreferences file
 * that DefaultPreferences wraps.
 */
package ir.privilor.core.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ir.privilor.core.data.local.FamilyBankDatabase
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalDataModule {
    /**
     * No migrations exist, so a schema change starts from an empty database (the user signs in again).
     */
    @Provides
    @Singleton
    fun provideFamilyBankDatabase(@ApplicationContext context: Context): FamilyBankDatabase =
        Room.databaseBuilder(context, FamilyBankDatabase::class.java, "family_bank_db")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Private mode means only this app reads the file. Renaming it would open a new file and leave
     * the saved settings and sign-in state unread.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("family_bank_preferences", Context.MODE_PRIVATE)
}
