/*
 * Three states for a pending reaction: none, loading, failed.
 */
package ir.privilor.universal_domain.model.response

enum class ReactionPending {
    None, Loading, Failed
}
