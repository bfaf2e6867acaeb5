/*
 * Three push delivery choices: FCM, POLLING and AUTO.
 */
package ir.priviLor.familybank.domain.model

enum class PushPolicy { FCM, POLLING, AUTO }
