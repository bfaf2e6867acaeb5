/*
 * Carries one AI answer result: a status flag and message, the answer with its model and source
 * type, optional source contents, and nullable queue position, timing and progress fields.
 */
package ir.privilor.ai_domain.model.response.ai

import ir.privilor.ai_domain.model.response.Content

/**
 * Only the first six values must be passed; every later field defaults to null.
 */
data class AiAnswerResponse(
    val status: Boolean,
    val message: String?,
    val requestId: Int?,
    val modelName: String?,
    val sourceType: String?,
    val answer: String?,
    val sources: List<Content>? = null,
    val queueName: String? = null,
    val queuePosition: Int? = null,
    val queueSizeAhead: Int? = null,
    val activeQueueSize: Int? = null,
    val estimatedReadySeconds: Int? = null,
    val estimatedReadyAt: Long? = null,
    val nextCheckSeconds: Int? = null,
    val pollingMode: String? = null,
    val progressRatio: Float? = null,
    val progressPercent: Int? = null,
    val queuedAt: Long? = null,
    val startedAt: Long? = null
)
