/*
 * Holds one AI request as an immutable value: the prompt and model, the answer or error, status
 * text, linked content, timestamps, and optional queue and progress details.
 */
package ir.privilor.ai_domain.model.response.get

import ir.privilor.ai_domain.model.response.Content

/**
 * Only createdAt, modelName, prompt and status must be non-null; content and the queue and
 * progress fields default to null when omitted.
 */
data class AiRequest(
    val answer: String?,
    val contentId: Int?,
    val content: Content? = null,
    val createdAt: Long,
    val errorMessage: String?,
    val id: Int?,
    val modelName: String,
    val prompt: String,
    val sourceType: String?,
    val sources: List<Content>?,
    val status: String,
    val updatedAt: Long?,
    val userId: Int?,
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
    val startedAt: Long? = null,
)
