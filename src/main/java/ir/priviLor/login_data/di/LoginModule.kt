package ir.privilor.login_data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in SingletonComponent, so any binding added here is available
 * application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
class LoginModule
