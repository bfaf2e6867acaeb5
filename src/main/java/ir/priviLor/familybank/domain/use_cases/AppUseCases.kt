package ir.priviLor.familybank.domain.use_cases

import ir.priviLor.familybank.domain.use_cases.services.add_subscription.AddSubscriptionUseCase
import ir.priviLor.familybank.domain.use_cases.services.get.plans.GetPlansUseCase
import ir.priviLor.familybank.domain.use_cases.services.get.services.GetServicesUseCase
import ir.priviLor.familybank.domain.use_cases.services.market_verify.VerifyMarketSubscriptionUseCase

/** The app shell's use cases, provided by AppModule. */
data class AppUseCases(
    val getServicesUseCase: GetServicesUseCase,
    val getPlansUseCase: GetPlansUseCase,
    val addSubscriptionUseCase: AddSubscriptionUseCase,
    val verifyMarketSubscriptionUseCase: VerifyMarketSubscriptionUseCase,
)
