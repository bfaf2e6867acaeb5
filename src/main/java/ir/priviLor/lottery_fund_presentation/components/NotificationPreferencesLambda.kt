/*
 * Renders a notification-preferences dialog from a FundNotificationPreferencesDialogModel in two
 * nested stages. Mode 0 draws a Surface whose content lambda is a new mode 1 instance carrying the
 * same height, spacing, model, state, sizing and enabled values. Mode 1 lays out a column in which
 * the header is always shown, followed by one of three bodies chosen by the model's isLoading and
 * showConfirmSection flags. In the full body, the list content and the save handler are cached
 * lambdas rebuilt from model and state, and the save button is disabled while enabled is false or
 * the model reports saving. The two public constructors differ only in parameter order, and that
 * order selects the mode.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign

import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel
import outlined.CompositeKeyHashUpdater

/** Mode 0 draws the dialog surface; any other mode draws the content column inside it. */
class NotificationPreferencesLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val height: Float,
    @JvmField val spacing: Spacing,
    @JvmField val model: FundNotificationPreferencesDialogModel,
    @JvmField val state: MutableState<Boolean>,
    @JvmField val sizing: Sizing,
    @JvmField val enabled: Boolean
) :
    Function2<Composer, Int, Unit> {

    /**
     * Putting height first in the parameter order selects mode 1, the content column.
     */
    constructor(
        height: Float,
        spacing: Spacing,
        model: FundNotificationPreferencesDialogModel,
        state: MutableState<Boolean>,
        sizing: Sizing,
        enabled: Boolean
    ) : this(1, height, spacing, model, state, sizing, enabled)

    /**
     * Putting sizing first in the parameter order selects mode 0, the surface.
     */
    constructor(
        sizing: Sizing,
        height: Float,
        spacing: Spacing,
        model: FundNotificationPreferencesDialogModel,
        state: MutableState<Boolean>,
        enabled: Boolean
    ) : this(0, height, spacing, model, state, sizing, enabled)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            // This is the same check as in mode 1: bit 0 of p2 and whether its low two bits differ
            // from 2 go to p1.F, and only a true result draws the surface.
            0 -> if (p1.F(p2 and 1, (p2 and 3) != 2)) {
                // The surface modifier nests three SizeKt calls: the innermost takes Modifier with
                // 0.92f, the middle adds SdpHelperKt.a(420, p1), and the outer adds the captured
                // height.
                SurfaceKt.a(
                    SizeKt.j(
                        0.0f,
                        height,
                        1,
                        SizeKt.v(
                            0.0f,
                            SdpHelperKt.a(420, p1),
                            1,
                            SizeKt.f(
                                Modifier,
                                0.92f
                            )
                        )
                    ),
                    RoundedCornerShapeKt.b(SdpHelperKt.a(18, p1)),
                    MaterialTheme.a(p1).p,
                    0L,
                    SdpHelperKt.a(5, p1),
                    SdpHelperKt.a(16, p1),
                    BorderStrokeKt.a(
                        SdpHelperKt.a(1, p1),
                        Color.b(
                            0.3f,
                            MaterialTheme.a(p1).A_3
                        )
                    ),
                    ComposableLambdaKt.c(
                        704980950,
                        NotificationPreferencesLambda(
                            height,
                            spacing,
                            model,
                            state,
                            sizing,
                            enabled
                        ),
                        p1
                    ),
                    p1,
                    12582912,
                    8
                )
            } else {
                p1.x()
            }

            else -> if (p1.F(p2 and 1, (p2 and 3) != 2)) {
                val fillWidth = Modifier
                // The column is bounded by height through SizeKt.j and then padded by extraLarge;
                // the same extraLarge is reused as the vertical gap between the column's children.
                val modifier = SizeKt.j(0.0f, height, 1, fillWidth)
                val extraLarge = spacing.extraLarge
                val modifier_1 = PaddingKt.f(
                    modifier,
                    SdpHelperKt.a(extraLarge, p1)
                )
                val policy = ColumnKt.a(
                    Arrangement.g(SdpHelperKt.a(extraLarge, p1)),
                    Alignment.Companion.m,
                    p1,
                    0
                )

                // Emits the column's layout node by hand.
                val keyHash = p1.I()
                val localMap = p1.C()
                val nodeModifier = ComposedModifierKt.d(p1, modifier_1)
                val factory = ComposeUiNode.Companion.b
                if (p1.v() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                p1.s()
                if (p1.n()) {
                    p1.w(factory)
                } else {
                    p1.D()
                }
                Updater.a(p1, policy, ComposeUiNode.Companion.g)
                Updater.a(p1, localMap, ComposeUiNode.Companion.f)
                val setKeyHash = ComposeUiNode.Companion.j
                if (p1.n() || p1.g() != keyHash) {
                    CompositeKeyHashUpdater.update(keyHash, p1, keyHash, setKeyHash)
                }
                Updater.a(p1, nodeModifier, ComposeUiNode.Companion.d)

                // The header is emitted before any branch runs and receives the negation of
                // isSaving together with the model's message.
                FundNotificationPreferencesHeader(
                    !model.isSaving,
                    model.message,
                    p1,
                    0
                )
                // isLoading outranks showConfirmSection, so while loading only the loading content
                // follows the header, even if a confirm section is flagged.
                if (model.isLoading) {
                    // Each branch opens with p1.O under its own numeric key and ends with p1.G;
                    // these pairs must stay matched when a branch is edited.
                    p1.O(-1745402140)
                    FundNotificationLoadingContent(
                        0,
                        p1
                    )
                    p1.G()
                } else {
                    if (model.showConfirmSection) {
                        p1.O(-1745399591)
                        FundNotificationConfirmButtonSection(
                            model.confirmSection,
                            p1,
                            0
                        )
                        p1.G()
                    } else {
                        p1.O(1727563404)
                        val scaffoldColor = MaterialTheme.a(p1).p
                        val modifier = SizeKt.f(fillWidth, 1.0f)
                        val modifier_1 = ColumnScopeInstance.a.c(modifier, false)
                        val vertical =
                            Arrangement.g(SdpHelperKt.a(spacing.tiny, p1))
                        // Because or does not short-circuit, both p1.N(state) and p1.m(model) run
                        // on every pass. FundDetailLambda(4, model, state) is rebuilt only when
                        // either check reports true or p1.g() returns Composer.Companion.a; the
                        // new value is then handed to p1.H, and otherwise the stored instance is
                        // reused.
                        val updated = p1.N(state) or p1.m(model)
                        var scrollItem = p1.g()
                        if (updated || scrollItem == Composer.Companion.a) {
                            scrollItem = FundDetailLambda(4, model, state)
                            p1.H(scrollItem)
                        }

                        // The cached lambda becomes the list's content callback, with tiny spacing
                        // between items and the same theme color that mode 0 uses for the surface.
                        FundScrollFadeLazyList(
                            scaffoldColor,
                            modifier_1,
                            null,
                            null,
                            vertical,
                            scrollItem as Function1<*, *>,
                            p1,
                            0,
                            12
                        )
                        // The footer note sits between the list and the save button and appears
                        // only when showFooterNote is true; it spans the full width and shows
                        // string 2131755889.
                        if (model.showFooterNote) {
                            p1.O(1733073437)
                            val fetchingWidth = Modifier
                            val fetchingText = StringResources_androidKt.a(
                                2131755889,
                                p1
                            )
                            val fetchingColor = MaterialTheme.a(p1).w
                            val modifier_1 = SizeKt.f(fetchingWidth, 1.0f)
                            val textStyle =
                                MaterialTheme.c(p1).o
                            TextKt.b(
                                fetchingText,
                                modifier_1,
                                fetchingColor,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                TextAlign(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                textStyle,
                                p1,
                                48,
                                0,
                                65016
                            )
                        } else {
                            // The else side also opens a p1.O call, so the single p1.G below pairs
                            // with whichever branch ran.
                            p1.O(1722549154)
                        }
                        p1.G()

                        val saveWidth = SizeKt.f(Modifier, 1.0f)
                        val saveModifier = SizeKt.h(saveWidth, SdpHelperKt.a(44, p1))
                        // Saving is blocked both by the caller's flag and by the model: enabled
                        // true with isSaving true gives false, and only enabled true with isSaving
                        // false gives true.
                        val saveEnabled = enabled
                                && !model.isSaving
                        val saveShape = RoundedCornerShapeKt.b(SdpHelperKt.a(14, p1))
                        val saveColors =
                            ButtonDefaults.a(
                                MaterialTheme.a(p1).a,
                                MaterialTheme.a(p1).b,
                                MaterialTheme.a(p1).H,
                                Color.b(0.62f, MaterialTheme.a(p1).s),
                                p1,
                                0
                            )
                        val saveElevation =
                            ButtonDefaults.b(
                                SdpHelperKt.a(2, p1),
                                SdpHelperKt.a(1, p1),
                                SdpHelperKt.a(0, p1),
                                12
                            )

                        val savePadding = PaddingKt.a(
                            2,
                            SdpHelperKt.a(extraLarge, p1)
                        )

                        // This uses the same cache pattern as the list content, with the checks in
                        // the opposite order. ClickHandler(2, model, state) is rebuilt only when
                        // model or state reports true or p1.g() returns Composer.Companion.a.
                        val clickChanged = p1.m(model) or p1.N(state)
                        var onSave = p1.g()
                        if (clickChanged || onSave == Composer.Companion.a) {
                            onSave = ClickHandler(2, model, state)
                            p1.H(onSave)
                        }

                        // The button label is FundDialogActionContent built from model, sizing and
                        // spacing, and clicks go to the cached ClickHandler.
                        ButtonKt.a(
                            onSave as Function0<Unit>,
                            saveModifier,
                            saveEnabled,
                            saveShape,
                            saveColors,
                            saveElevation,
                            null,
                            savePadding,
                            null,
                            ComposableLambdaKt.c(
                                1006977039,
                                FundDialogActionContent(model, sizing, spacing, 1),
                                p1
                            ),
                            p1,
                            805306368,
                            320
                        )
                        // This p1.G closes the group opened for the full body, after the button.
                        p1.G()
                    }
                }
                p1.M()
            } else {
                // Mode 1 takes the same skip path as mode 0 when p1.F returns false.
                p1.x()
            }
        }
    }
}
