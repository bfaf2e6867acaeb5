/*
 * Supplies the bodies of many small Compose slots through one Function3, where the constructor
 * index picks which body runs, so a caller can create ComposeSlotLambda(n) wherever a
 * three-argument composable lambda is expected. Each call gets a scope or value as p1, the active
 * Composer as p2 and, for the RowScope and LazyItemScope slots, an Int of change flags as p3.
 * Those slots first ask shouldExecute whether to run and otherwise call skipToGroupEnd. Content
 * runs through runComposable with the same Composer. The label slots instead return what their
 * label function or title field yields, so not every result is Unit.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavBackStackEntry
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.response.locations.cities.City
import ir.priviLor.familybank.domain.model.response.locations.provinces.Province
import ir.priviLor.familybank.ui.components.contactMethodLabel
import ir.priviLor.familybank.ui.components.donorBudgetRangeLabel
import ir.priviLor.familybank.ui.components.donorHelpTypeLabel
import ir.priviLor.familybank.ui.components.donorKindLabel
import ir.priviLor.familybank.ui.components.donorLocationScopeLabel
import ir.priviLor.familybank.ui.components.needCategoryLabel
import ir.priviLor.familybank.ui.components.needUrgencyLabel
import ir.priviLor.familybank.ui.model.profile.ContactMethod
import ir.priviLor.familybank.ui.model.profile.DonorBudgetRange
import ir.priviLor.familybank.ui.model.profile.DonorHelpType
import ir.priviLor.familybank.ui.model.profile.DonorKind
import ir.priviLor.familybank.ui.model.profile.DonorLocationScope
import ir.priviLor.familybank.ui.model.profile.NeedCategory
import ir.priviLor.familybank.ui.model.profile.NeedUrgency
import ir.privilor.universal_presentation.screens.web.WebPageScreen

// بدنه‌ی چند لامبدای کامپوز که با index از هم جدا می‌شوند.
class ComposeSlotLambda(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The casts fix what each slot expects in each position, and a wrong type in p1, p2 or p3
     * throws ClassCastException before anything is drawn. Only the flag-checking slots read p3;
     * the label slots, slot 11 and slot 27 ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 to 28 have their own branch; any other index, negatives included, falls through
        // to the else branch.
        return when (index) {
            // The scope is cast only to check its type, and the Text below never uses it. changed
            // holds the flags the caller passes for this invocation.
            0 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                // Worked example: changed = 0x10 gives 0x10 and 0x11 = 16, so parametersChanged is
                // false and the body runs only if the composer is not skipping. changed = 0x11
                // gives 17 and changed = 0 gives 0, both unequal to 16, so the body runs.
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        // The text here is a fixed literal rather than a string resource, so it
                        // stays the same whatever locale resources the app loads.
                        Text(text = "خرید این پلن", color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.bodyLarge)
                    }
                } else {
                    // When the check says not to run, the composer jumps to the end of the current
                    // group, and what the group emitted on an earlier pass stays in place.
                    composer.skipToGroupEnd()
                }
                // Every flag-checking slot returns Unit, whether its body ran or was skipped.
                Unit
            }
            1 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.back), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.previous))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.next))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Slots 4 and 7 have identical bodies: one line of opening_terms text, semi-bold, cut
            // with an ellipsis when it does not fit.
            4 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.opening_terms), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.donor_cta_banner_start_now))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        // Slot 6 passes no style or color, so its title takes the default Text
                        // styling, as slots 2, 3 and 5 do.
                        Text(text = stringResource(R.string.donor_cta_banner_title))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.opening_terms), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.call_now), style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.donor_card_image_hint), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.enamad_gallery_content_desc), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This slot receives a navigation back-stack entry instead of a scope and makes no
            // change check, so its content runs on every call.
            11 -> { val backstackEntry = p1 as NavBackStackEntry; val composer = p2 as Composer
                // urlName is null when the entry has no arguments bundle or the bundle holds no
                // string under this key.
                val urlName = backstackEntry.arguments?.getString("web_page_screen_url_arg")

                composer.runComposable {
                    // With a null urlName the content lambda emits nothing, so this destination
                    // draws no page rather than throwing.
                    if (urlName != null) WebPageScreen(urlName)
                }
                Unit
            }
            // Slots 12 and 15 to 21 call the matching label function inside the composer and hand
            // back that function's result as the slot's result, not Unit.
            12 -> { val method = p1 as ContactMethod; val composer = p2 as Composer
                composer.runComposable { contactMethodLabel(method) }
            }
            // Slots 13 and 14 call no composable and read no resources. They return titleFa, or an
            // empty string when it is null, and p2 is cast only to check that it is a Composer.
            13 -> { val province = p1 as Province; p2 as Composer
                province.titleFa.orEmpty()
            }
            14 -> { val city = p1 as City; p2 as Composer
                city.titleFa.orEmpty()
            }
            15 -> { val category = p1 as NeedCategory; val composer = p2 as Composer
                composer.runComposable { needCategoryLabel(category) }
            }
            16 -> { val urgency = p1 as NeedUrgency; val composer = p2 as Composer
                composer.runComposable { needUrgencyLabel(urgency) }
            }
            17 -> { val kind = p1 as DonorKind; val composer = p2 as Composer
                composer.runComposable { donorKindLabel(kind) }
            }
            18 -> { val type = p1 as DonorHelpType; val composer = p2 as Composer
                composer.runComposable { donorHelpTypeLabel(type) }
            }
            // Slot 19 repeats slot 15, so both show a NeedCategory through needCategoryLabel.
            19 -> { val category = p1 as NeedCategory; val composer = p2 as Composer
                composer.runComposable { needCategoryLabel(category) }
            }
            20 -> { val scope = p1 as DonorLocationScope; val composer = p2 as Composer
                composer.runComposable { donorLocationScopeLabel(scope) }
            }
            21 -> { val range = p1 as DonorBudgetRange; val composer = p2 as Composer
                composer.runComposable { donorBudgetRangeLabel(range) }
            }
            22 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.donor_profile_title), style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(text = stringResource(R.string.donor_need_title), style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The LazyItemScope slots 24, 25 and 28, and the else branch, emit no content. When
            // the check passes nothing happens, and when it fails they skip to the end of the
            // group.
            24 -> { p1 as LazyItemScope; val composer = p2 as Composer; val changed = p3 as Int
                if (!composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> { p1 as LazyItemScope; val composer = p2 as Composer; val changed = p3 as Int
                if (!composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> { p1 as RowScope; val composer = p2 as Composer; val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.runComposable {
                        Text(stringResource(id = R.string.default_web_client_id), style = MaterialTheme.typography.bodyMedium)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This slot gets no change flags and runs its Text on every call, and the result of
            // that call is the slot's result.
            27 -> { p1 as AnimatedVisibilityScope; val composer = p2 as Composer
                composer.runComposable {
                    Text(text = stringResource(id = R.string.app_name))
                }
            }
            28 -> { p1 as LazyItemScope; val composer = p2 as Composer; val changed = p3 as Int
                if (!composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> { p1 as LazyItemScope; val composer = p2 as Composer; val changed = p3 as Int
                // Reached for index 29 and for any index outside 0 to 28, so an unexpected index
                // still needs a LazyItemScope in p1 and an Int in p3 to avoid a
                // ClassCastException.
                if (!composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

// محتوای کامپوز را با همان Composer که به invoke رسیده اجرا می‌کند.
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.runComposable(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(this, 0)

// Compose 1.7's form of the compiler's skip check: the body runs when a parameter changed or the
// composer isn't skipping.
@Suppress("UNUSED_PARAMETER")
private fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !skipping
