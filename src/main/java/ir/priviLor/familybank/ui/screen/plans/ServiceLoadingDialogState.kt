package ir.priviLor.familybank.ui.screen.plans

/** What the services-loading dialog shows (written from ServicesLoadingDialog's use of it). */
enum class ServiceLoadingDialogState { Loading, Success, Error }
