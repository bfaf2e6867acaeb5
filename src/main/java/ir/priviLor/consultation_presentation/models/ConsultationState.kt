/*
 * Holds the whole consultation screen state as one immutable value: loading flags, the selected
 * section, week day and status, call times, consultation requests, the last add, list and message
 * requests and responses, and the optional details alert. As a data class it is changed by copying
 * with new field values, so each update swaps the whole object instead of mutating shared state.
 */
package ir.privilor.consultation_presentation.models

import ir.privilor.consultation_domain.model.request.consultation_request.ConsultationRequestAddRequest
import ir.privilor.consultation_domain.model.response.call_time.CallTime
import ir.privilor.consultation_domain.model.response.call_time.GetCallTimesResponse
import ir.privilor.consultation_domain.model.response.consultation_request.add.ConsultationRequestAddResponse
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_domain.model.response.consultation_request.get.GetConsultationRequestsResponse
import ir.privilor.consultation_domain.model.response.messages.get.GetConsultationRequestMessagesResponse

/**
 * getMessagesIsLoading is the only field with a default, so every other field must be passed when
 * the state is first built.
 */
data class ConsultationState(
    val isLoading: Boolean,
    val selectedSection: ConsultationSection,
    val getCallTimesResponse: GetCallTimesResponse?,
    val consultationRequestAddRequest: ConsultationRequestAddRequest?,
    val consultationRequestAddResponse: ConsultationRequestAddResponse?,
    val addRequestButtonEnabled: Boolean,
    val getCallTimeLoading: Boolean,
    val callTimeList: List<CallTime>,
    val weekDays: List<Day>,
    val selectedWeekDay: String?,
    val selectedStatus: ConsultationStatus,
    val consultationRequests: List<ConsultationRequest>,
    val getConsultationRequestsResponse: GetConsultationRequestsResponse?,
    val consultationRequestDetailsAlertModel: ConsultationRequestDetailsAlertModel?,
    val getMessagesIsLoading: Boolean = false,
    val getConsultationMessagesResponse: GetConsultationRequestMessagesResponse?,
    val getConsultationMessagesRequest: GetConsultationMessageRequest?
)
