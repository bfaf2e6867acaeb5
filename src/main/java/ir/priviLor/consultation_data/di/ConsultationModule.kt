package ir.privilor.consultation_data.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class ConsultationModule {
}
