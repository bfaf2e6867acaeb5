/*
 * One key-value parameter of an ad-trace event; the value may be null.
 */
package ir.privilor.core.domain.model.ad_trace

data class AdTraceParameter(val key: String, val value: String?)
