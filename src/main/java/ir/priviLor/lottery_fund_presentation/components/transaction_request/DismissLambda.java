/*
 * Submits a transaction request from the typed amount and an optional image. invoke parses the
 * input text for the given currency with MoneyInputLimitsKt.parseAmount. When that yields a
 * number, it calls the model's onSubmit with the image as a JPEG data URI and the amount as a
 * decimal string. Every kind value runs the same steps.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import android.graphics.Bitmap;

import ir.privilor.core_ui.model.money.FundCurrency;
import ir.privilor.core_ui.utils.ExtKt;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestAlertModel;
import ir.privilor.lottery_fund_presentation.util.MoneyInputLimitsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissLambda implements Function0 {
    public final int kind;
    public final String input;
    public final FundCurrency currency;
    public final TransactionRequestAlertModel model;
    public final Bitmap bitmap;

    /**
     * kind is stored, but both branches of invoke do the same work.
     */
    public DismissLambda(String input, FundCurrency currency, TransactionRequestAlertModel model, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.input = input;
        this.currency = currency;
        this.model = model;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Number amount = MoneyInputLimitsKt.parseAmount(this.input, this.currency);
                // If parseAmount returns null, onSubmit is never called and invoke just returns
                // Unit.
                if (amount != null) {
                    // The parsed Number is cut to a long, so a parsed 1500.7 becomes 1500 and is
                    // sent as "1500".
                    long longValue = amount.longValue();
                    Function2 onSubmit = this.model.onSubmit;
                    Bitmap bitmap = this.bitmap;
                    String encodedImage;
                    // a missing image is submitted as an empty string
                    if (bitmap == null || (encodedImage = ExtKt.toJpegDataUri(bitmap)) == null) {
                        // The empty string is also used when a bitmap is present but toJpegDataUri
                        // returns null.
                        encodedImage = "";
                    }
                    // onSubmit takes the image string first and the amount string second.
                    onSubmit.invoke(encodedImage, String.valueOf(longValue));
                }
                return Unit.INSTANCE;
            }
            default: {
                Number amount = MoneyInputLimitsKt.parseAmount(this.input, this.currency);
                if (amount != null) {
                    long longValue = amount.longValue();
                    Function2 onSubmit = this.model.onSubmit;
                    Bitmap bitmap = this.bitmap;
                    String encodedImage;
                    if (bitmap == null || (encodedImage = ExtKt.toJpegDataUri(bitmap)) == null) {
                        encodedImage = "";
                    }
                    onSubmit.invoke(encodedImage, String.valueOf(longValue));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
