/*
 * Declares one reset() with no arguments or result, for implementers to define.
 */
package ir.privilor.core_ui

interface ResettableViewModel {
    fun reset()
}
