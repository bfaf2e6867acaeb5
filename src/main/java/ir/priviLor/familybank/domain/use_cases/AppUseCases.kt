package ir.priviLor.familybank.domain.use_cases

import ir.priviLor.familybank.domain.use_cases.locations.cities.GetCitiesUseCase
import ir.priviLor.familybank.domain.use_cases.locations.provinces.GetProvincesUseCase
import ir.priviLor.familybank.domain.use_cases.profile.add.AddAssistanceProfileUseCase
import ir.priviLor.familybank.domain.use_cases.profile.delete.DeleteAssistanceProfileUseCase
import ir.priviLor.familybank.domain.use_cases.profile.get.GetAssistanceProfileUseCase
import ir.priviLor.familybank.domain.use_cases.profile.update.UpdateAssistanceProfileUseCase
import ir.priviLor.familybank.domain.use_cases.user.PingUserVisitUseCase
import ir.priviLor.familybank.domain.use_cases.user.SubmitFeedbackDescriptionUseCase
import ir.priviLor.familybank.domain.use_cases.user.SubmitFeedbackRatingUseCase
import ir.priviLor.familybank.domain.use_cases.user.UpdateUserLanguageUseCase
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
    val getProvincesUseCase: GetProvincesUseCase,
    val getCitiesUseCase: GetCitiesUseCase,
    val getAssistanceProfileUseCase: GetAssistanceProfileUseCase,
    val addAssistanceProfileUseCase: AddAssistanceProfileUseCase,
    val updateAssistanceProfileUseCase: UpdateAssistanceProfileUseCase,
    val deleteAssistanceProfileUseCase: DeleteAssistanceProfileUseCase,
    val pingUserVisitUseCase: PingUserVisitUseCase,
    val submitFeedbackRatingUseCase: SubmitFeedbackRatingUseCase,
    val submitFeedbackDescriptionUseCase: SubmitFeedbackDescriptionUseCase,
    val updateUserLanguageUseCase: UpdateUserLanguageUseCase,
)
