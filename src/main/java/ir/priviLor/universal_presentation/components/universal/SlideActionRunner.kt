/*
 * Turns a tap into calls on the callbacks a runner was built with, so one object can be passed to
 * the UI as a plain no-argument click function. For slide taps it first reports the slide's
 * Persian name to target, then picks a handler by the slide's type string, passing source or
 * fullSource and the English or Persian name chosen by isEnglish. For the report filter it reads
 * the Compose state holders when tapped, not when built, so the latest tab, periods and dates are
 * used. Each branch unwraps its callbacks with !!, so a runner only works for the kind its
 * constructor set.
 */
package ir.privilor.universal_presentation.components.universal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ir.privilor.core.util.UiEvent
import ir.privilor.lottery_fund_domain.model.response.report.FundReportMetaResponse
import ir.privilor.lottery_fund_domain.model.response.report.FundReportPeriod
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportDateAdapter
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportState
import ir.privilor.lottery_fund_presentation.screens.fund_report.ReportCalendarDate
import ir.privilor.universal_domain.model.response.universal.Slide
import kotlin.math.max
import kotlin.math.min

/**
 * Click action shared by slide rows and the fund report filter sheet. [kind] tells which
 * constructor built the runner and therefore which of the fields are set:
 * 0 and 1 dispatch a slide tap by its `type`, 2 applies the selected report period or date range.
 */
class SlideActionRunner private constructor(
  val kind: Int,
  val slide: Slide?,
  val target: ((String) -> Unit)?,
  val isEnglish: Boolean,
  val onCategory: ((String, String, String) -> Unit)?,
  val context: Context?,
  val onWebClick: ((String) -> Unit)?,
  val onNavigateApp: ((UiEvent.Navigate) -> Unit)?,
  val onNavigateMain: ((String) -> Unit)?,
  val onScroll: ((String) -> Unit)?,
  val fallback: ((Slide) -> Unit)?,
  val onContent: ((String, String, String, String, String, String, String) -> Unit)?,
  val reportState: FundReportState?,
  val onApplyPeriods: ((FundReportPeriod, FundReportPeriod) -> Unit)?,
  val onApplied: (() -> Unit)?,
  val response: FundReportMetaResponse?,
  val onApplyRange: ((Long, Long) -> Unit)?,
  val selectedTab: MutableIntState?,
  val fromPeriodId: MutableState<String>?,
  val toPeriodId: MutableState<String>?,
  val fromDate: MutableState<ReportCalendarDate>?,
  val toDate: MutableState<ReportCalendarDate>?,
) : () -> Unit {

  /**
   * Builds a kind 2 runner with every slide field left null, so invoking it always takes the
   * report filter branch.
   */
  constructor(
    reportState: FundReportState,
    onApplyPeriods: (FundReportPeriod, FundReportPeriod) -> Unit,
    onApplied: () -> Unit,
    isEnglish: Boolean,
    response: FundReportMetaResponse,
    onApplyRange: (Long, Long) -> Unit,
    selectedTab: MutableIntState,
    fromPeriodId: MutableState<String>,
    toPeriodId: MutableState<String>,
    fromDate: MutableState<ReportCalendarDate>,
    toDate: MutableState<ReportCalendarDate>,
  ) : this(
    2, null, null, isEnglish, null, null, null, null, null, null, null, null,
    reportState, onApplyPeriods, onApplied, response, onApplyRange,
    selectedTab, fromPeriodId, toPeriodId, fromDate, toDate
  )

  /**
   * Builds a kind 1 runner, whose slide may be null; only the order and types of its first
   * parameters set it apart from the kind 0 overload.
   */
  constructor(
    slide: Slide?,
    target: (String) -> Unit,
    isEnglish: Boolean,
    onCategory: (String, String, String) -> Unit,
    context: Context,
    onWebClick: (String) -> Unit,
    onNavigateApp: (UiEvent.Navigate) -> Unit,
    onNavigateMain: (String) -> Unit,
    onScroll: (String) -> Unit,
    fallback: (Slide) -> Unit,
    onContent: (String, String, String, String, String, String, String) -> Unit,
  ) : this(
    1, slide, target, isEnglish, onCategory, context, onWebClick, onNavigateApp,
    onNavigateMain, onScroll, fallback, onContent,
    null, null, null, null, null, null, null, null, null, null
  )

  /**
   * Builds a kind 0 runner; the slide is non-null here and the kind 0 branch unwraps it with !!.
   */
  constructor(
    target: (String) -> Unit,
    slide: Slide,
    onCategory: (String, String, String) -> Unit,
    isEnglish: Boolean,
    context: Context,
    onWebClick: (String) -> Unit,
    onNavigateApp: (UiEvent.Navigate) -> Unit,
    onNavigateMain: (String) -> Unit,
    onScroll: (String) -> Unit,
    fallback: (Slide) -> Unit,
    onContent: (String, String, String, String, String, String, String) -> Unit,
  ) : this(
    0, slide, target, isEnglish, onCategory, context, onWebClick, onNavigateApp,
    onNavigateMain, onScroll, fallback, onContent,
    null, null, null, null, null, null, null, null, null, null
  )

  override fun invoke() {
    when (kind) {
      0-> {
        val slide = slide!!
        // The target gets the Persian name before any dispatch, even for an empty type that then
        // returns at once.
        target!!.invoke(slide.nameFa)
        // The category types all call onCategory and differ only in the second argument: News,
        // Loan, or -1 for plain categories.
        when (slide.type) {
          "categories_news" -> onCategory!!.invoke(
            slide.fullSource,
            "News",
            if (isEnglish) slide.nameEn else slide.nameFa
          )

          "scroll" -> onScroll!!.invoke(slide.source)

          "" -> return

          "url" -> try {
            // Opens fullSource in any app that handles a view intent; only
            // ActivityNotFoundException is caught, so when no app can open it the tap does
            // nothing.
            context!!.startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse(slide.fullSource)
              ),
              null
            )
          } catch (e: ActivityNotFoundException) {
            // No installed app can open this address.
          }

          "web" -> onWebClick!!.invoke(slide.source)
          "navigation_app" -> onNavigateApp!!.invoke(UiEvent.Navigate(slide.source))

          "content" -> {
            val content = slide.data
            // A content slide without data is ignored here, while kind 1 sends it to the fallback.
            if (content != null) {
              // The image argument is the first entry of slid, or an empty string when slid is
              // empty.
              onContent!!.invoke(
                content.id,
                content.providerId,
                content.usageIdString,
                content.slid.getOrNull(0)?.fullImageUrl ?: "",
                if (isEnglish) content.titleEn else content.titleFa,
                if (isEnglish) content.descriptionEn else content.descriptionFa,
                content.type.name
              )
            }
          }

          "navigation_main" -> onNavigateMain!!.invoke(slide.source)

          "categories" -> onCategory!!.invoke(slide.fullSource, "-1", if (isEnglish) slide.nameEn else slide.nameFa)

          "categories_loans" -> onCategory!!.invoke(
            slide.fullSource,
            "Loan",
            if (isEnglish) slide.nameEn else slide.nameFa
          )

          else -> fallback!!.invoke(slide)
        }
      }
      1-> {
        // A null slide makes the tap a no-op, and target is not called.
        val slide = slide ?: return
        target!!.invoke(slide.nameFa)
        // Guards are checked top to bottom and the first true one wins.
        when {
          // A content slide whose data is null fails this guard, matches no later type check and
          // reaches the fallback, because its type is not empty.
          slide.type == "content" && slide.data != null -> {
            val title = if (isEnglish) slide.data?.titleEn else slide.data?.titleFa
            val description = if (isEnglish) slide.data?.descriptionEn else slide.data?.descriptionFa
            val content = slide.data
            if (content != null) {
              // Title and description can be null through the safe calls above and are sent as
              // empty strings then.
              onContent!!.invoke(
                content.id,
                content.providerId,
                content.usageIdString,
                content.slid.getOrNull(0)?.fullImageUrl ?: "",
                title ?: "",
                description ?: "",
                content.type.name
              )
            }
          }

          slide.type == "categories" -> onCategory!!.invoke(
            slide.fullSource,
            "-1",
            if (isEnglish) slide.nameEn else slide.nameFa
          )

          slide.type == "categories_loans" -> onCategory!!.invoke(
            slide.fullSource,
            "Loan",
            if (isEnglish) slide.nameEn else slide.nameFa
          )

          slide.type == "categories_news" -> onCategory!!.invoke(
            slide.fullSource,
            "News",
            if (isEnglish) slide.nameEn else slide.nameFa
          )

          slide.type == "url" -> try {
            context!!.startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse(slide.fullSource)
              ),
              null
            )
          } catch (e: ActivityNotFoundException) {
            // No installed app can open this address.
          }

          slide.type == "web" -> onWebClick!!.invoke(slide.source)

          slide.type == "navigation_app" -> onNavigateApp!!.invoke(UiEvent.Navigate(slide.source))

          slide.type == "navigation_main" -> onNavigateMain!!.invoke(slide.source)

          slide.type == "scroll" -> onScroll!!.invoke(slide.source)

          // Any other non-empty type goes to the fallback; an empty type matches nothing, so the
          // tap ends after the target call.
          slide.type.isNotEmpty() -> fallback!!.invoke(slide)
        }
      }
      else -> {
        val periods = reportState!!.periods
        // Tab 1 filters by report periods, the other tab by a calendar date range.
        if (selectedTab!!.intValue == 1) {
          // Each end is looked up by the id in its state; an id missing from periods gives null
          // and blocks the apply.
          val from = periods.firstOrNull { it.periodId == fromPeriodId!!.value }
          val to = periods.firstOrNull { it.periodId == toPeriodId!!.value }
          // Order is judged by periodNumber, not list position: from 3 to 5 applies, from 5 to 3
          // does nothing, and equal numbers apply one period.
          if (from != null && to != null && from.periodNumber <= to.periodNumber) {
            onApplyPeriods!!.invoke(from, to)
            // onApplied runs only after a successful apply, so the caller hears nothing of an
            // invalid pick.
            onApplied!!.invoke()
          }
          // Returns so the date range below is never also applied from the period tab.
          return
        }
        // Clamp the picked range to the span in which the fund has data.
        val start = max(
          FundReportDateAdapter.dateToEpochSeconds(fromDate!!.value, !isEnglish, response!!.timezone),
          response.fundCreatedAt
        )
        // The end is the start of the day after toDate, so the picked last day is fully included,
        // capped by calendarMaxToExclusive; both dates pass the negated language flag and the
        // response's timezone.
        val end = min(
          FundReportDateAdapter.nextDayEpochSeconds(toDate!!.value, !isEnglish, response.timezone),
          response.calendarMaxToExclusive
        )
        // Example: a from-day starting at 500 with fundCreatedAt 800 gives start 800; if the day
        // after toDate starts at 700, end is 700, and since 800 is not below 700 nothing is
        // applied.
        if (start < end) {
          onApplyRange!!.invoke(start, end)
          onApplied!!.invoke()
        }
      }
    }
  }
}
