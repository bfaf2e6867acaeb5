/*
 * Builds the body of a fund report detail dialog for one FundReportDetailItem, choosing between
 * four outputs by $variant. Variants 0 and 2 hand whole bodies (transaction and loan) to
 * FundReportDetailDialogKt, while variant 1 and any other value lay out individual ValueRow lines
 * themselves. Variant 1 shows the transaction price, number and date; the other value shows the
 * last loan, next payment due and final due dates. Dates go through
 * FundReportRangeSheetKt.formatDate with the stored $dateFormat, and each optional line sits in a
 * replace group whose key differs between its present and absent cases.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

import ir.privilor.core_ui.FundMoneyUiKt;
import ir.privilor.lottery_fund_domain.model.response.report.FundReportDetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class FundReportDetailContent2 implements Function2 {
    /**
     * Selects the branch in invoke; values other than 0, 1 and 2 use the default loan-dates
     * branch.
     */
    public final int $variant;
    public final FundReportDetailItem $item;
    /**
     * Pattern handed to formatDate for every date row and to the delegated bodies.
     */
    public final String $dateFormat;

    public FundReportDetailContent2(FundReportDetailItem fundReportDetailItem, String str, int variant) {
        this.$variant = variant;
        this.$item = fundReportDetailItem;
        this.$dateFormat = str;
    }

    /**
     * Gives the same field values as the three-argument constructor.
     */
    public FundReportDetailContent2(FundReportDetailItem fundReportDetailItem, String str, int changed, int variant) {
        this.$variant = variant;
        this.$item = fundReportDetailItem;
        this.$dateFormat = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Receives the value from updateChangedFlags(1) rather than the incoming mask, so
                // the delegated body is called with a fixed changed value.
                FundReportDetailDialogKt.TransactionDetailBody(this.$item, this.$dateFormat, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Rows are added unless nothing changed and the composer skips; then it skips to
                // the group end.
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // The price row is always present in this branch and is formatted by
                    // formatMoney. It passes true as the third ValueRow argument, where the
                    // optional rows below pass false.
                    String priceLabel = StringResources_androidKt.stringResource(2131755929, composer, 0);
                    FundReportDetailDialogKt.ValueRow(priceLabel, FundMoneyUiKt.formatMoney(this.$item.getTransactionPrice(), null, composer, 0, 6), true, composer, 384, 0);
                    String transactionNumber = this.$item.getTransactionNumber();
                    // A null transaction number, or a blank one, leaves
                    // out the number row.
                    if (transactionNumber == null || StringsKt.isBlank(transactionNumber)) {
                        transactionNumber = null;
                    }
                    // Both branches start a replace group with a different key and share the single end after
                    // them, so each start here is matched by exactly one end whichever branch runs.
                    if (transactionNumber == null) {
                        composer.startReplaceGroup(1912346793);
                    } else {
                        composer.startReplaceGroup(1912346794);
                        FundReportDetailDialogKt.ValueRow(StringResources_androidKt.stringResource(2131756066, composer, 0), transactionNumber, false, composer, 0, 4);
                    }
                    composer.endReplaceGroup();
                    // Number values are read with longValue(), so a fractional date would be
                    // truncated before formatting; a null date leaves the row out.
                    Number date = this.$item.getDate();
                    if (date == null) {
                        composer.startReplaceGroup(1912444505);
                    } else {
                        composer.startReplaceGroup(1912444506);
                        FundReportDetailDialogKt.ValueRow(StringResources_androidKt.stringResource(2131755951, composer, 0), FundReportRangeSheetKt.formatDate(this.$dateFormat, date.longValue()), false, composer, 0, 4);
                    }
                    composer.endReplaceGroup();
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Same fixed changed value as the transaction body in variant 0.
                FundReportDetailDialogKt.LoanDetailBody(this.$item, this.$dateFormat, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Skips under the same condition as variant 1: the low two bits of changed equal 2
                // and the composer is skipping, e.g. changed 2 with skipping true. Changed 0 or 1
                // always draws.
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // Each of the three loan dates is optional on its own, so this branch may show
                    // anywhere from zero to three rows.
                    Number lastLoanAt = this.$item.getLastLoanAt();
                    if (lastLoanAt == null) {
                        composer.startReplaceGroup(1180935654);
                    } else {
                        composer.startReplaceGroup(1180935655);
                        FundReportDetailDialogKt.ValueRow(StringResources_androidKt.stringResource(2131755988, composer, 0), FundReportRangeSheetKt.formatDate(this.$dateFormat, lastLoanAt.longValue()), false, composer, 0, 4);
                    }
                    composer.endReplaceGroup();
                    // Same start/end pairing as above. Each optional row keeps its own pair of
                    // constants.
                    Number nextPaymentDueAt = this.$item.getNextPaymentDueAt();
                    if (nextPaymentDueAt == null) {
                        composer.startReplaceGroup(1181071341);
                    } else {
                        composer.startReplaceGroup(1181071342);
                        FundReportDetailDialogKt.ValueRow(StringResources_androidKt.stringResource(2131756006, composer, 0), FundReportRangeSheetKt.formatDate(this.$dateFormat, nextPaymentDueAt.longValue()), false, composer, 0, 4);
                    }
                    composer.endReplaceGroup();
                    Number finalDueAt = this.$item.getFinalDueAt();
                    if (finalDueAt == null) {
                        composer.startReplaceGroup(1181194380);
                    } else {
                        composer.startReplaceGroup(1181194381);
                        // The final due date row comes last, keeping the order lastLoanAt,
                        // nextPaymentDueAt, finalDueAt.
                        FundReportDetailDialogKt.ValueRow(StringResources_androidKt.stringResource(2131755981, composer, 0), FundReportRangeSheetKt.formatDate(this.$dateFormat, finalDueAt.longValue()), false, composer, 0, 4);
                    }
                    composer.endReplaceGroup();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
