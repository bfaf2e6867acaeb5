package ir.privilor.core_ui.components
