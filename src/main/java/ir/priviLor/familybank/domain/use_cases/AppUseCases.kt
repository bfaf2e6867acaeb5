package ir.priviLor.familybank.domain.use_cases

import ir.priviLor.familybank.domain.use_cases.services.get.services.GetServicesUseCase

/** The app shell's use cases, provided by AppModule. */
data class AppUseCases(
    val getServicesUseCase: GetServicesUseCase,
)
