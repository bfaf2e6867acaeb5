package ir.privilor.core_ui.mapper
