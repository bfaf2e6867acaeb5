package ir.priviLor.familybank.domain.use_cases.navigation

/**
 * Has no members or constructor parameters, so it holds no state.
 */
class GetNavigationDrawerItemsUseCase
