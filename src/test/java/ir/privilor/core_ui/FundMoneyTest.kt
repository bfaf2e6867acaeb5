/*
 * Checks FundMoney and FundLoanFee as plain functions. Amounts are whole numbers of a currency's
 * smallest unit, shown with that currency's decimal places and comma grouping, parsed back from
 * user text, and checked against a minimum that depends on the purpose. Loan fees are held as
 * basis points.
 */
package ir.privilor.core_ui

import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.model.money.FundLoanFee
import ir.privilor.core_ui.model.money.FundMoney
import ir.privilor.core_ui.model.money.FundMoneyPurpose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FundMoneyTest {
    @Test fun formatsAtomicAmountsWithGroupingAndScale() {
        // IRT has no decimal places, USD two and KWD three. So 1234567 reads 1,234,567 in IRT and
        // 12,345.67 in USD, and -1005 in KWD reads -1.005.
        assertEquals("1,234,567", FundMoney.formatAtomic(1_234_567L, FundCurrency.IRT))
        assertEquals("12,345.67", FundMoney.formatAtomic(1_234_567L, FundCurrency.USD))
        assertEquals("-1.005", FundMoney.formatAtomic(-1_005L, FundCurrency.KWD))
        // Text that isn't a number formats as 0.
        assertEquals("0", FundMoney.formatAtomic("not a number", FundCurrency.IRT))
    }

    @Test fun parsesLocalDigitsAndRejectsBadInput() {
        // Persian digits and grouping commas are accepted. 12.5 USD is 1250 in two-decimal units.
        // A fraction in IRT, a third decimal in USD or a stray letter gives null.
        assertEquals(1_250L, FundMoney.parseAtomic("۱,۲۵۰", FundCurrency.IRT))
        assertEquals(1_250L, FundMoney.parseAtomic("12.5", FundCurrency.USD))
        assertNull(FundMoney.parseAtomic("12.5", FundCurrency.IRT))
        assertNull(FundMoney.parseAtomic("1.234", FundCurrency.USD))
        assertNull(FundMoney.parseAtomic("12a", FundCurrency.USD))
        // Turning 1250 back into edit text drops the trailing zero.
        assertEquals("12.5", FundMoney.toEditableValue(1_250L, FundCurrency.USD))
    }

    @Test fun checksTheMinimumOfEachPurpose() {
        // Without a purpose, 1000 IRT passes and 999 doesn't; the LOAN purpose rejects 5000 and
        // accepts 10000.
        assertTrue(FundMoney.isValid("1000", FundCurrency.IRT))
        assertFalse(FundMoney.isValid("999", FundCurrency.IRT))
        assertFalse(FundMoney.isValid("5000", FundCurrency.IRT, FundMoneyPurpose.LOAN))
        assertTrue(FundMoney.isValid("10000", FundCurrency.IRT, FundMoneyPurpose.LOAN))
    }

    @Test fun loanFeesAreBasisPointsRoundedHalfUp() {
        // 2.5 percent is 250 basis points and formats back the same.
        assertEquals(250, FundLoanFee.parseBps("2.5"))
        assertEquals("2.5", FundLoanFee.formatBps(250))
        // 1001 × 125 / 10000 = 12.5125, which rounds to 13.
        assertEquals(13L, FundLoanFee.calculateFeeAtomic(1_001L, 125))
        // 100.01 percent would be 10001 basis points, and it is refused.
        assertNull(FundLoanFee.parseBps("100.01"))
    }
}
