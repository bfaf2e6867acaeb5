package ir.privilor.universal_data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; providers added here would live in SingletonComponent for the whole
 * application.
 */
@Module
@InstallIn(SingletonComponent::class)
class UniversalModule
