package androidx.compose.foundation.text.modifiers

// The Density conversions are inherited from the interface's default implementations.
abstract class SimpleTextAutoSizeLayoutScope : TextAutoSizeLayoutScope
