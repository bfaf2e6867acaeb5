/*
 * Click handler with two behaviours that share four Object fields whose meaning depends on
 * switching_field. The first constructor sets variant 0. That variant records in two MutableStates
 * whether a report type is missing and whether submission is disabled, and passes the type and
 * user id to the model's submit callback only when both checks pass. The second constructor sets
 * variant 1, which sends a tracking event with the user id, content id and a title to the tracker
 * and then shares the content through ContentScreenKt.shareContent.
 */
package ir.privilor.lottery_fund_presentation.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter;
import ir.privilor.lottery_fund_domain.model.FundViolationReportType;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel;
import ir.privilor.universal_domain.model.response.Content;
import ir.privilor.universal_presentation.screens.content.ContentScreenKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareContentAction implements Function0 {
    // 0: submits a fund violation report, 1: tracks and shares a content item.
    public final int switching_field;
    /**
     * Holds a FundViolationReportType for variant 0 and a Function2 tracker for variant 1; the
     * casts in invoke depend on the constructor having set the matching variant.
     */
    public final Object $typeOrTracker;
    public final boolean $isEnabled;
    /**
     * Holds a FundViolationReportDialogModel for variant 0 and the content id String for variant
     * 1.
     */
    public final Object $modelOrId;
    public final String $userId;
    /**
     * Holds the missing-type MutableState for variant 0 and the Content for variant 1; the last
     * Object field is the disabled MutableState or the Context.
     */
    public final Object $stateOrContent;
    public final Object $stateOrContext;

    public ShareContentAction(FundViolationReportType type, boolean isEnabled, FundViolationReportDialogModel model, String userId, MutableState missingTypeState, MutableState disabledState) {
        this.switching_field = 0;
        this.$typeOrTracker = type;
        this.$isEnabled = isEnabled;
        this.$modelOrId = model;
        this.$userId = userId;
        this.$stateOrContent = missingTypeState;
        this.$stateOrContext = disabledState;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                FundViolationReportType type = (FundViolationReportType) this.$typeOrTracker;
                FundViolationReportDialogModel model = (FundViolationReportDialogModel) this.$modelOrId;
                MutableState missingTypeState = (MutableState) this.$stateOrContent;
                MutableState disabledState = (MutableState) this.$stateOrContext;
                // Both states are written before the check, so every click refreshes both flags.
                // For example, type null with isEnabled true sets missingTypeState to true and
                // disabledState to false, and nothing is submitted.
                missingTypeState.setValue(type == null);
                boolean isEnabled = this.$isEnabled;
                disabledState.setValue(!isEnabled);
                // Submission needs a non-null type and isEnabled true; if either fails, onSubmit
                // is not called.
                if (type != null && isEnabled) {
                    model.getOnSubmit().invoke(type, this.$userId);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 tracker = (Function2) this.$typeOrTracker;
                String id = (String) this.$modelOrId;
                Content content = (Content) this.$stateOrContent;
                Context context = (Context) this.$stateOrContext;
                AdTraceParameter userIdParameter = new AdTraceParameter("UserId", this.$userId);
                AdTraceParameter idParameter = new AdTraceParameter("Id", id);
                boolean isEnabled = this.$isEnabled;
                // In this variant isEnabled chooses the title: true gives getTitleEn and false
                // gives getTitleFa. The same choice is made again for shareContent.
                String title = isEnabled ? content.getTitleEn() : content.getTitleFa();
                AdTraceParameter[] adTraceParameters = {userIdParameter, idParameter, new AdTraceParameter("Title", title)};
                // The tracker receives the event name and a three-item list of user id, id and
                // title. It runs before sharing, so the event is already sent if shareContent then
                // throws.
                tracker.invoke("8hiik8", CollectionsKt.listOf(adTraceParameters));
                ContentScreenKt.shareContent(context, id, isEnabled ? content.getTitleEn() : content.getTitleFa());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1. userId fills the same field variant 0 uses, and the Context is held until
     * the click.
     */
    public ShareContentAction(Function2 tracker, String userId, String id, boolean isEnabled, Content content, Context context) {
        this.switching_field = 1;
        this.$typeOrTracker = tracker;
        this.$userId = userId;
        this.$modelOrId = id;
        this.$isEnabled = isEnabled;
        this.$stateOrContent = content;
        this.$stateOrContext = context;
    }
}
