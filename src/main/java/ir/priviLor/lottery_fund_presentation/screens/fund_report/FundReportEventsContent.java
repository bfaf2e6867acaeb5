/*
 * Supplies the body of a member-list detail dialog for one FundReportDetailItem. The four-argument
 * constructor sets variant 1, which hands the whole body to
 * FundReportDetailDialogKt.MemberListDetailBody. The three-argument constructor sets variant 0,
 * which lays out up to four ValueRow lines itself: amount, event count, last event date and
 * member-since date. The stored $listType picks the amount label and decides whether the event
 * count appears, and $dateFormat feeds each date row.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

import ir.privilor.core_ui.FundMoneyUiKt;
import ir.privilor.lottery_fund_domain.model.response.report.FundReportDetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundReportEventsContent implements Function2 {
    public final int $variant;
    public final FundReportDetailItem $item;
    /**
     * Must be non-null for variant 0: it is switched on and has equals called on it, and both
     * throw NullPointerException for null.
     */
    public final String $listType;
    public final String $dateFormat;

    public FundReportEventsContent(FundReportDetailItem fundReportDetailItem, String listType, String str) {
        this.$variant = 0;
        this.$item = fundReportDetailItem;
        this.$listType = listType;
        this.$dateFormat = str;
    }

    public FundReportEventsContent(FundReportDetailItem fundReportDetailItem, String listType, String str, int changed) {
        this.$variant = 1;
        this.$item = fundReportDetailItem;
        this.$listType = listType;
        this.$dateFormat = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.$variant != 0) {
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            // Passes $listType and $dateFormat on unchanged, with a fixed changed value from
            // updateChangedFlags(1).
            FundReportDetailDialogKt.MemberListDetailBody(this.$item, this.$listType, this.$dateFormat, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Draws unless the low two bits of changed equal 2 while the composer is skipping.
        if (!((changed & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            String amount = this.$item.getAmount();
            // The check is an exact string match, so an amount of "0" hides the row but "0.00" or
            // "00" still shows it.
            if (amount == null || amount.equals("0")) {
                amount = null;
            }
            // Every group start below pairs with the single end after its if/else, whichever branch runs.
            if (amount == null) {
                composer.startReplaceGroup(1380920552);
            } else {
                composer.startReplaceGroup(1380920553);
                int groupKey;
                int labelRes;
                // The amount label depends on which member list the item belongs to.
                switch (this.$listType) {
                    case "withdrawers":
                        groupKey = -124453448;
                        labelRes = 2131756067;
                        break;
                    case "share_payers":
                        groupKey = -124459248;
                        labelRes = 2131756054;
                        break;
                    case "repayers":
                        groupKey = -124456550;
                        labelRes = 2131756068;
                        break;
                    // Any listType other than the three named ones, including "share_unrecorded",
                    // falls back to this label.
                    default:
                        groupKey = -124451253;
                        labelRes = 2131755929;
                        break;
                }
                // The amount row, when shown, is the only one in this branch that passes true as
                // ValueRow's third argument.
                FundReportDetailDialogKt.ValueRow(StringResources_androidKt.stringResource(labelRes, composer, 0), FundMoneyUiKt.formatMoney(amount, null, composer, 0, 6), true, composer, 384, 0);
            }
            composer.endReplaceGroup();
            Number eventCount = this.$item.getEventCount();
            Number number = null;
            // The count row needs a non-null count and a list type other than "share_unrecorded".
            // For example, a count of 4 on "repayers" shows, but the same count on
            // "share_unrecorded" does not.
            if (eventCount != null && !this.$listType.equals("share_unrecorded")) {
                number = eventCount;
            }
            if (number == null) {
                composer.startReplaceGroup(1381078683);
            } else {
                composer.startReplaceGroup(1381078684);
                // intValue() truncates a fractional count, and the result is the single format
                // argument of the count text.
                int count = number.intValue();
                String countLabel = StringResources_androidKt.stringResource(2131755962, composer, 0);
                FundReportDetailDialogKt.ValueRow(countLabel, StringResources_androidKt.stringResource(2131755963, new Object[]{count}, composer, 0), false, composer, 0, 4);
            }
            composer.endReplaceGroup();
            Number lastEventAt = this.$item.getLastEventAt();
            if (lastEventAt == null) {
                composer.startReplaceGroup(1381251043);
            } else {
                composer.startReplaceGroup(1381251044);
                // Dates use longValue() of the stored Number and the shared $dateFormat pattern.
                FundReportDetailDialogKt.ValueRow(StringResources_androidKt.stringResource(2131755990, composer, 0), FundReportRangeSheetKt.formatDate(this.$dateFormat, lastEventAt.longValue()), false, composer, 0, 4);
            }
            composer.endReplaceGroup();
            Number memberSince = this.$item.getMemberSince();
            if (memberSince == null) {
                composer.startReplaceGroup(1381384963);
            } else {
                composer.startReplaceGroup(1381384964);
                FundReportDetailDialogKt.ValueRow(StringResources_androidKt.stringResource(2131756004, composer, 0), FundReportRangeSheetKt.formatDate(this.$dateFormat, memberSince.longValue()), false, composer, 0, 4);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
