package ir.privilor.core.util

/**
 * The subscription services a feature needs; each name is the `type` the server gives the service.
 */
enum class ServiceType { ADD_FUND, AI_CONTENT, CONSULTATION_CALL, CONSULTATION_CHAT, CONTENT_LIMITED, CONTENT_PREMIUM, LUCKY_DRAW }
