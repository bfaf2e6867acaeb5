/*
 * Checks how UiText turns into a string, using a ContextWrapper whose Resources answers ids 1 and
 * 2 with fixed format strings and hands every other id to the real resources.
 */
package ir.privilor.core.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiTextTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    // Resource 1 reads like a strings.xml entry with arguments, resource 2 like one with a bare '%'.
    private val context = object : ContextWrapper(app) {
        // The Resources constructor taking assets, display metrics and configuration is
        // deprecated.
        @Suppress("DEPRECATION")
        val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int) = when (id) {
                1 -> "%1\$s holds %2\$d shares"
                2 -> "100% paid"
                else -> super.getString(id)
            }
        }
        override fun getResources() = res
    }

    /**
     * The two arguments fill the %1$s and %2$d slots in order.
     */
    @Test fun stringResourceFillsInItsArguments() =
        assertEquals("Sara holds 3 shares", UiText.StringResource(1, "Sara", 3).asString(context))

    /**
     * Resource 2 has no arguments and is returned unformatted; run through String.format, the '%
     * p' in it would throw.
     */
    @Test fun stringResourceWithoutArgumentsIsReadAsItStands() =
        assertEquals("100% paid", UiText.StringResource(2).asString(context))

    /**
     * Dynamic text is returned as given, so its format specifiers stay in place.
     */
    @Test fun dynamicStringIsNotFormatted() =
        assertEquals("%1\$s 100%", UiText.DynamicString("%1\$s 100%").asString(context))
}
