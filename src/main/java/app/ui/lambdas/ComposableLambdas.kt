/*
 * Implements one three-argument function whose behaviour is chosen by caseId. The payload and
 * extra fields carry the values captured for that case, and the three invoke arguments carry the
 * call-time inputs. Cases 0, 1, 3, 4 and 6 and the default case read a Composer from the second
 * argument and emit UI through it. Case 2 instead adds a typeface span to a Spannable, and case 5
 * compares edited strings against a held Member. Each case casts payload and extra to the types it
 * expects, so a mismatch between caseId and the stored values throws ClassCastException.
 */
package app.ui.lambdas

import android.graphics.Typeface
import android.text.Spannable

import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

import coil3.compose.SingletonAsyncImageKt
import coil3.request.ImageRequest

import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.StateUpdater
import ir.privilor.core_ui.components.animationSpec
import ir.priviLor.familybank.ui.screen.FamilyBankLambda
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_domain.model.response.universal.Slide
import ir.privilor.universal_presentation.components.universal.VideoThumbnailPlayer

import app.compose.helpers.ComposeUtils

// Several lambda bodies sharing one class; caseId selects which one runs.
class ComposableLambdas(val caseId: Int, val payload: Any?, val extra: Any?) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds case 3. The label becomes payload and the click callback becomes extra, which case 3
     * casts back to String and () -> Unit.
     */
    constructor(label: String, onClick: () -> Unit) : this(3, label, onClick)

    /**
     * Builds case 1 with the item list as payload and spacing as extra, matching the casts in that
     * branch.
     */
    constructor(sizing: Sizing, spacing: Spacing, items: List<*>) : this(1, items, spacing)

    /**
     * Any caseId other than 0 through 6 falls to the else branch, which expects a Category payload
     * and an ImageRequest extra. What first, second and third mean differs per case, as each
     * branch's casts show.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (caseId) {
            // Draws payload as text, treating a null payload as an empty string, coloured with
            // scheme.w. Neither first nor third is read here.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val scheme = extra as ColorScheme
                @Suppress("UNCHECKED_CAST")
                val composer = second as Composer
                val text = (payload as String?) ?: ""
                val style = MaterialTheme.c(composer).o
                TextKt.b(
                    text, null, scheme.w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65530
                )

                return Unit
            }

            // Renders one boxed text per non-blank entry of payload. Blank entries only open and
            // close a keyed group, so an empty or all-blank list draws nothing visible.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = payload as List<*>
                @Suppress("UNCHECKED_CAST")
                val spacing = extra as Spacing
                @Suppress("UNCHECKED_CAST")
                val composer = second as Composer
                @Suppress("UNCHECKED_CAST")
                val value = third as Int
                // For value 16 the arguments are (0, false), for 17 they are (1, true) and for 0
                // they are (0, true). When composer.F returns false, composer.x() runs instead and
                // no entries are emitted.
                if (composer.F(value and 0x1, (value and 0x11) != 16)) {
                    val size = items.size
                    var i = 0
                    while (i < size) {
                        // Each entry must be a CharSequence for the blank test and, on the
                        // non-blank path, a String, or the casts throw ClassCastException.
                        if ((items[i] as CharSequence).isBlank()) {
                            composer.O(-1188171639)
                        } else {
                            composer.O(-1182882853)
                            // The modifier chain starts from the clip and adds the background. It
                            // is then wrapped by two PaddingKt calls using spacing.tiny and
                            // spacing.extraTiny, each passed through SdpHelperKt.a with the
                            // composer.
                            val background = BackgroundKt.b(
                                ClipKt.a(Modifier.Companion.j, MaterialTheme.b(composer).b),
                                Color.b(0.3f, MaterialTheme.a(composer).a),
                                RectangleShapeKt.a
                            )
                            val padding = PaddingKt.f(
                                PaddingKt.h(
                                    SdpHelperKt.a(spacing.tiny, composer),
                                    0.0f,
                                    0x2,
                                    background
                                ),
                                SdpHelperKt.a(spacing.extraTiny, composer)
                            )
                            // The key hash, local map and composed modifier are captured before
                            // composer.s() so that the Updater.a calls below can write them into
                            // the node afterwards.
                            val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
                            val keyHash = composer.I()
                            val localMap = composer.C()
                            val layoutModifier = ComposedModifierKt.d(composer, padding)
                            val nodeConstructor = ComposeUiNode.Companion.b
                            // A null result from composer.v() stops here: ComposablesKt.b() is
                            // called and a NullPointerException is thrown.
                            if (composer.v() == null) {
                                ComposablesKt.b()
                                throw NullPointerException()
                            }
                            composer.s()
                            // composer.n() chooses between calling composer.w with nodeConstructor
                            // and calling composer.D(). The same flag later forces the key-hash
                            // write.
                            if (composer.n()) {
                                composer.w(nodeConstructor)
                            } else {
                                composer.D()
                            }
                            // The Updater.a calls write the measure policy, then the local map,
                            // and last the composed modifier, with the key-hash step between the
                            // second and third.
                            Updater.a(
                                composer,
                                measurePolicy,
                                ComposeUiNode.Companion.g
                            )
                            Updater.a(
                                composer,
                                localMap,
                                ComposeUiNode.Companion.f
                            )
                            val setKeyHash = ComposeUiNode.Companion.j
                            // The key hash is written only when composer.n() is true or
                            // composer.g() returns something other than keyHash; otherwise the
                            // call is skipped.
                            if (composer.n() || composer.g() != keyHash) {
                                ComposeUtils.setCompositeKeyHash(
                                    keyHash,
                                    composer,
                                    keyHash,
                                    setKeyHash
                                )
                            }
                            Updater.a(
                                composer,
                                layoutModifier,
                                ComposeUiNode.Companion.d
                            )
                            // Colour comes from MaterialTheme.a(composer).b and style from
                            // MaterialTheme.c(composer).n, unlike case 0, which takes its colour
                            // from the captured scheme.
                            val value2 = items[i] as String
                            val typography = MaterialTheme.c(composer).n
                            TextKt.b(
                                value2, null, MaterialTheme.a(composer).b, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, typography, composer, 0, 0, 65530
                            )
                            // Pairs with composer.s() above; the text is the only child emitted
                            // between them.
                            composer.M()
                        }
                        // Closes whichever composer.O call this iteration made, so blank and
                        // non-blank entries leave the groups balanced.
                        composer.G()
                        i++
                    }
                } else {
                    composer.x()
                }

                return Unit
            }

            // Adds a TypefaceSpan from start to end of the Spannable, built from the span style's
            // font fields; no composer is involved in this case.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val spannable = payload as Spannable
                @Suppress("UNCHECKED_CAST")
                val resolveTypeface = extra as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Any?
                @Suppress("UNCHECKED_CAST")
                val spanStyle = first as SpanStyle
                @Suppress("UNCHECKED_CAST")
                val start = second as Int
                @Suppress("UNCHECKED_CAST")
                val end = third as Int
                val fontFamily = spanStyle.f
                val fontWeight = spanStyle.c ?: FontWeight.o
                val fontStyle = spanStyle.d
                // A missing font style falls back to FontStyle(0), and a missing font synthesis
                // below falls back to FontSynthesis(0xFFFF). A missing weight uses FontWeight.o.
                val style = FontStyle(fontStyle?.a ?: 0)
                val fontSynthesis = spanStyle.e
                // resolveTypeface must return an android Typeface, because its result is cast
                // before the span is built; any other result throws ClassCastException.
                val typeface = resolveTypeface(
                    fontFamily, fontWeight, style, FontSynthesis(
                        fontSynthesis?.a ?: 0xFFFF
                    )
                )
                spannable.setSpan(
                    TypefaceSpan(typeface as Typeface),
                    start,
                    end,
                    0x21
                )
                return Unit
            }

            // Emits a button that calls onClick. Its content is a FamilyBankLambda for the label,
            // wrapped by ComposableLambdaKt.c under a fixed key, so every pass uses the same key.
            // The third argument is not read.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = extra as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val label = payload as String
                @Suppress("UNCHECKED_CAST")
                val composer = second as Composer
                ButtonKt.c(
                    onClick, null, false, null, null, null,
                    ComposableLambdaKt.c(
                        -1515429096,
                        FamilyBankLambda(label, 1),
                        composer
                    ),
                    composer,
                    0x30000000,
                    0x1FE,
                )

                return Unit
            }

            // Builds the decoration around a text field: an animated Box holding an optional
            // placeholder, followed by innerTextField.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val text = payload as String
                @Suppress("UNCHECKED_CAST")
                val placeholder = extra as String
                @Suppress("UNCHECKED_CAST")
                val innerTextField = first as (Composer, Int) -> Unit
                @Suppress("UNCHECKED_CAST")
                val composer = second as Composer
                var changed = third as Int
                // When bits 0x6 of changed are clear, 4 is added if composer.m(innerTextField) is
                // true and 2 otherwise; for example, changed 0 becomes 4 or 2. Bits that are
                // already set are kept.
                if ((changed and 0x6) == 0) {
                    changed = changed or if (composer.m(innerTextField)) 4 else 2
                }
                // With changed 4 the masked value is 4, not 18, so the second argument is true. A
                // value of 18 gives (0, false), and composer.x() runs whenever composer.F returns
                // false.
                if (composer.F(changed and 0x1, (changed and 0x13) != 18)) {
                    // SizeKt.f with 1.0f is wrapped by AnimationModifierKt.a using the shared
                    // animationSpec; the Box node below is then emitted with the same sequence as
                    // case 1.
                    val modifier = AnimationModifierKt.a(
                        SizeKt.f(
                            Modifier.Companion.j,
                            1.0f
                        ),
                        animationSpec,
                        2
                    )
                    val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val layoutModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    Updater.a(
                        composer,
                        measurePolicy,
                        ComposeUiNode.Companion.g
                    )
                    Updater.a(
                        composer,
                        localMap,
                        ComposeUiNode.Companion.f
                    )
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.setCompositeKeyHash(
                            keyHash,
                            composer,
                            keyHash,
                            setKeyHash
                        )
                    }
                    Updater.a(
                        composer,
                        layoutModifier,
                        ComposeUiNode.Companion.d
                    )
                    // Placeholder is shown only while the field is empty
                    if (text.length == 0) {
                        // The placeholder keeps the MaterialTheme.c(composer).m style but
                        // overrides its weight with FontWeight.p. Its colour is Color.b applied to
                        // 0.45f and MaterialTheme.a(composer).q.
                        composer.O(2079676864)
                        val style = TextStyle.a(
                            MaterialTheme.c(composer).m, 0L, 0L, FontWeight.p, null, 0L,
                            0, 0, 0L, null, null, 16777211
                        )
                        TextKt.b(
                            placeholder, null, Color.b(0.45f, MaterialTheme.a(composer).q), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
                        )
                    } else {
                        composer.O(2068287867)
                    }
                    composer.G()
                    // innerTextField runs after the placeholder group closes, so it is the last
                    // child in the Box. It receives only bits 0xE of changed, for example 4 or 2
                    // from the step above.
                    innerTextField(composer, changed and 0xE)
                    composer.M()
                } else {
                    composer.x()
                }

                return Unit
            }

            // Commits an edited member. Payload holds the member being edited, and first, second
            // and third carry the new first name, last name and role.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val member = payload as MutableState<Member?>
                @Suppress("UNCHECKED_CAST")
                val lambda = extra as Function4<String?, String, String, String, Any?>
                @Suppress("UNCHECKED_CAST")
                val firstName = first as String
                @Suppress("UNCHECKED_CAST")
                val lastName = second as String
                @Suppress("UNCHECKED_CAST")
                val role = third as String
                val m = member.value
                if (m != null) {
                    // The callback fires only when at least one of the three strings differs from
                    // the stored member. It receives the stored phone plus all three new values,
                    // even if only the role changed.
                    if (firstName != m.firstName || lastName != m.lastName || role != m.roleInLottery) {
                        lambda.invoke(m.phone, firstName, lastName, role)
                    }
                    // The held member is cleared whether or not anything changed, so a repeat call
                    // does nothing. A null member makes the whole case a no-op.
                    member.value = null
                }
                return Unit
            }

            // Plays the slide's fullSource in a VideoThumbnailPlayer. The boolean state's current
            // value and a StateUpdater over that state are both passed to it.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val slide = payload as Slide
                @Suppress("UNCHECKED_CAST")
                val mutableState = extra as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val composer = second as Composer
                @Suppress("UNCHECKED_CAST")
                val value = third as Int
                if (composer.F(value and 0x1, (value and 0x11) != 16)) {
                    val isFullscreen = mutableState.value
                    val source = slide.fullSource
                    val modifier = SizeKt.d(
                        Modifier.Companion.j,
                        1.0f
                    )
                    // StateUpdater(mutableState, 21) is built only when composer.g() returns
                    // Composer.Companion.a, and it is then passed to composer.H. Otherwise the
                    // value from composer.g() is reused, so it must also fit the (Boolean) -> Unit
                    // cast below.
                    var toggleCallback = composer.g()
                    if (toggleCallback == Composer.Companion.a) {
                        toggleCallback = StateUpdater(mutableState, 21)
                        composer.H(toggleCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    VideoThumbnailPlayer(
                        0x6DA0,
                        0,
                        composer,
                        modifier,
                        source,
                        toggleCallback as (Boolean) -> Unit,
                        isFullscreen,
                        true,
                    )
                } else {
                    composer.x()
                }

                return Unit
            }

            else -> {
                // Shows the category image from the captured ImageRequest inside a Box sized by
                // SizeKt.d with 1.0f and aligned with Alignment.Companion.e, emitted with the same
                // node sequence as case 1.
                @Suppress("UNCHECKED_CAST")
                val category = payload as Category
                @Suppress("UNCHECKED_CAST")
                val request = extra as ImageRequest
                @Suppress("UNCHECKED_CAST")
                val composer = second as Composer
                @Suppress("UNCHECKED_CAST")
                val value = third as Int
                if (composer.F(value and 0x1, (value and 0x11) != 16)) {
                    val size = SizeKt.d(
                        Modifier.Companion.j,
                        1.0f
                    )
                    val measurePolicy = BoxKt.d(
                        Alignment.Companion.e,
                        false
                    )
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val layoutModifier = ComposedModifierKt.d(composer, size)
                    val nodeConstructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    Updater.a(
                        composer,
                        measurePolicy,
                        ComposeUiNode.Companion.g
                    )
                    Updater.a(
                        composer,
                        localMap,
                        ComposeUiNode.Companion.f
                    )
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.setCompositeKeyHash(
                            keyHash,
                            composer,
                            keyHash,
                            setKeyHash
                        )
                    }
                    Updater.a(
                        composer,
                        layoutModifier,
                        ComposeUiNode.Companion.d
                    )

                    // Falls back to the English name when the Persian one is blank
                    val nameFa = category.nameFa
                    // The image gets its own SizeKt.d modifier, clipped with
                    // MaterialTheme.b(composer).d, and is drawn with ContentScale.Companion.b.
                    SingletonAsyncImageKt.a(
                        request,
                        if (nameFa.isBlank()) category.nameEn else nameFa,
                        ClipKt.a(
                            SizeKt.d(
                                Modifier.Companion.j,
                                1.0f
                            ), MaterialTheme.b(composer).d
                        ), ContentScale.Companion.b, composer, 1572864
                    )
                    // Closes the Box around the image. When composer.F returns false, the else
                    // branch calls composer.x() and no image is emitted.
                    composer.M()
                } else {
                    composer.x()
                }

                return Unit
            }
        }
    }
}
