/*
 * An ImageDecoder header callback: once the header is decoded, it passes the decoder to
 * coil.decode.a_2.y and then to coil.decode.a_2.z, and does not look at the image info or source.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import android.graphics.ImageDecoder;

public final class DisplayAlertDialogUpdate implements ImageDecoder.OnHeaderDecodedListener {
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        coil.decode.a_2.y(imageDecoder);
        coil.decode.a_2.z(imageDecoder);
    }
}
