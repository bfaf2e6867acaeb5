/*
 * Holds a reply listing services: a message, a status flag and one ServiceStatus per service.
 */
package ir.priviLor.familybank.domain.model.response.services.get.services

import ir.privilor.core.domain.model.remote.response.ServiceStatus

data class GetServicesResponse (
    val message: String,
    val services: List<ServiceStatus>,
    val status: Boolean
)
