package ir.privilor.transactions_data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for transaction-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
class TransactionModule
