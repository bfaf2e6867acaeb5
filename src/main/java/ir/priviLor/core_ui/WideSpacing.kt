/*
 * Spacing subclass for the wide layout that hands its value straight to Spacing.
 */
package ir.privilor.core_ui

class WideSpacing(value: Int) : Spacing(value)
