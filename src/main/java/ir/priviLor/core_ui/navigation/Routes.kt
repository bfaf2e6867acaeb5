/*
 * Declares an empty Routes class in the navigation package.
 */
package ir.privilor.core_ui.navigation

class Routes
