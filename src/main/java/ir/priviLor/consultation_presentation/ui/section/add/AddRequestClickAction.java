/*
 * Handles an add-request action by checking the captured subscription status. Depending on that
 * status it reports no subscription, reports expiry, shows a snackbar, or sends an
 * AddConsultationRequest event for the captured category to the view model. Whichever branch runs,
 * it then builds seven analytics parameters and passes them to analyticsTracker. These come from
 * the user id, two subscription flags, the pending request in the captured state and its matching
 * call time.
 */
package ir.privilor.consultation_presentation.ui.section.add;

import ir.privilor.consultation_domain.model.request.consultation_request.ConsultationRequestAddRequest;
import ir.privilor.consultation_domain.model.response.call_time.CallTime;
import ir.privilor.consultation_presentation.models.ConsultationEvent;
import ir.privilor.consultation_presentation.models.ConsultationState;
import ir.privilor.consultation_presentation.ui.ConsultationViewModel;
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter;
import ir.privilor.core.domain.model.remote.response.ServiceStatus;
import ir.privilor.core.util.UiText;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddRequestClickAction implements Function0 {
    public final ServiceStatus $subscription;
    public final String $categoryId;
    public final ConsultationState $state;
    public final String $userId;
    public final ConsultationViewModel $viewModel;
    public final Function0 $onSubscriptionExpired;
    public final Function0 $onNoSubscription;
    public final Function2 $analyticsTracker;

    public AddRequestClickAction(ServiceStatus subscription, ConsultationViewModel viewModel, String categoryId, Function0 onSubscriptionExpired, Function0 onNoSubscription, Function2 analyticsTracker, String userId, ConsultationState state) {
        $state = state;
        $subscription = subscription;
        $viewModel = viewModel;
        $categoryId = categoryId;
        $onSubscriptionExpired = onSubscriptionExpired;
        $onNoSubscription = onNoSubscription;
        $analyticsTracker = analyticsTracker;
        $userId = userId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ServiceStatus subscription = this.$subscription;
        // Counts as active unless a remaining count is known and used up
        boolean subscriptionActive;
        // Worked cases: a null subscription or null remaining gives true; remaining 3 gives true;
        // remaining 0 or -1 gives false.
        if ((subscription != null ? subscription.getRemaining() : null) != null) {
            Integer remaining = subscription.getRemaining();
            subscriptionActive = (remaining != null ? remaining.intValue() : 0) > 0;
        } else {
            subscriptionActive = true;
        }
        // True only when a subscription exists and isActive returns true, even if it is then
        // treated as expired below; it feeds the Activation parameter.
        boolean activated;
        if (subscription != null) {
            if (subscription.isActive()) {
                boolean expired = false;
                // An active subscription with null remaining is never treated as expired, so the
                // add event is sent.
                if (subscription.getRemaining() != null) {
                    Integer remaining = subscription.getRemaining();
                    expired = (remaining != null ? remaining.intValue() : 0) <= 0;
                }
                if (expired) {
                    this.$onSubscriptionExpired.invoke();
                } else {
                    this.$viewModel.onEvent(new ConsultationEvent.AddConsultationRequest(this.$categoryId));
                }
                activated = true;
            } else {
                // An inactive subscription only shows a snackbar built from a string resource id;
                // no request is added.
                this.$viewModel.onEvent(new ConsultationEvent.ShowSnackBar(new UiText.StringResource(2131756851)));
                activated = false;
            }
        } else {
            // With no subscription at all, neither the view model nor the snackbar is used; the
            // caller's callback decides what happens.
            this.$onNoSubscription.invoke();
            activated = false;
        }
        // Slots 0 to 6 are each filled below in this order; adding a parameter needs a larger
        // array and a new index.
        AdTraceParameter[] elements = new AdTraceParameter[7];
        elements[0] = new AdTraceParameter("UserId", this.$userId);
        String str;
        if (subscriptionActive) {
            str = "Subscription Active";
        } else {
            str = "Subscription Expired";
        }
        elements[1] = new AdTraceParameter("Subscription", str);
        String str2;
        if (activated) {
            str2 = "Active";
        } else {
            str2 = "Not Active";
        }
        elements[2] = new AdTraceParameter("Activation", str2);
        ConsultationRequestAddRequest consultationRequestAddRequest = this.$state.getConsultationRequestAddRequest();
        // The call time list is iterated directly, so it must not be null; an empty list just
        // leaves both searches without a match.
        Iterable callTimeList = this.$state.getCallTimeList();
        // String.valueOf turns a missing request or a null field into the text "null", so Category
        // and Type are always sent as some string.
        elements[3] = new AdTraceParameter("Category", String.valueOf(consultationRequestAddRequest != null ? consultationRequestAddRequest.getCategory() : null));
        elements[4] = new AdTraceParameter("Type", String.valueOf(consultationRequestAddRequest != null ? consultationRequestAddRequest.getType() : null));
        CallTime callTime = null;
        // Picks the first call time whose id equals the request's callTimeId; with a null request
        // or null callTimeId nothing matches and Day is sent as "null".
        Iterator it = callTimeList.iterator();
        while (it.hasNext()) {
            CallTime next = (CallTime) it.next();
            if (consultationRequestAddRequest != null) {
                int id = next.getId();
                Integer callTimeId = consultationRequestAddRequest.getCallTimeId();
                if (callTimeId != null && id == callTimeId.intValue()) {
                    callTime = next;
                    break;
                }
            }
        }
        elements[5] = new AdTraceParameter("Day", String.valueOf(callTime != null ? callTime.getWeekDay() : null));
        CallTime callTime2 = null;
        // Same matching rule as the Day search, used here for the hour range.
        Iterator it2 = callTimeList.iterator();
        while (it2.hasNext()) {
            CallTime next2 = (CallTime) it2.next();
            if (consultationRequestAddRequest != null) {
                int id = next2.getId();
                Integer callTimeId = consultationRequestAddRequest.getCallTimeId();
                if (callTimeId != null && id == callTimeId.intValue()) {
                    callTime2 = next2;
                    break;
                }
            }
        }
        String str4;
        if (callTime2 != null) {
            // Joins the two hours with a colon, so values 9 and 12 give "9:12"; with no match the
            // Time value is an empty string.
            str4 = callTime2.getFromHour() + ":" + callTime2.getToHour();
        } else {
            str4 = "";
        }
        elements[6] = new AdTraceParameter("Time", str4);
        // The fixed event key and the seven parameters, in array order, go to analyticsTracker
        // only after the subscription branch has already run.
        this.$analyticsTracker.invoke("nwn4wj", ArraysKt.asList(elements));
        return Unit.INSTANCE;
    }
}
