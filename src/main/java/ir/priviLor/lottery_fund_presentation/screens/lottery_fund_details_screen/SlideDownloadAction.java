/*
 * Packs two unrelated deferred actions into one no-argument function, chosen by kind. Kinds 0 and
 * 1, built by the view-model constructor, forward three strings and a flag to submitRequest. Kind
 * 2 is set by the Context constructor. It downloads a slide's file under a name built from the
 * slide, and on Android versions before 10 it first checks the storage-write permission, asking
 * for it through the launcher when it is missing. On each call the four Object fields are cast
 * back to the types that kind implies.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import android.content.Context;
import android.os.Build;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import ir.privilor.core_ui.utils.ExtKt;
import ir.privilor.universal_domain.model.response.universal.Slide;
import ir.privilor.universal_presentation.components.universal.BottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideDownloadAction implements Function0 {
    public final int kind;
    public final Object viewModelOrContext;
    public final Object slideOrName;
    public final Object launcherOrLink;
    public final Object stateOrType;
    public final boolean flag;

    public SlideDownloadAction(Context context, Slide slide, boolean z, ManagedActivityResultLauncher managedActivityResultLauncher, MutableState mutableState) {
        // This constructor sets kind 2, so objects built with it reach the download branch.
        this.kind = 2;
        this.viewModelOrContext = context;
        this.slideOrName = slide;
        this.flag = z;
        this.launcherOrLink = managedActivityResultLauncher;
        this.stateOrType = mutableState;
    }

    public SlideDownloadAction(LotteryFundDetailsViewModel lotteryFundDetailsViewModel, String str, String str2, String str3, boolean z, int i) {
        // The kind comes from the caller, and only 0 and 1 fit these field types. Any other value
        // reaches the default branch, which casts the view model to Context and throws
        // ClassCastException.
        this.kind = i;
        this.viewModelOrContext = lotteryFundDetailsViewModel;
        this.slideOrName = str;
        this.launcherOrLink = str2;
        this.stateOrType = str3;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                ((LotteryFundDetailsViewModel) this.viewModelOrContext).submitRequest((String) this.slideOrName, (String) this.launcherOrLink, (String) this.stateOrType, this.flag);
                return Unit.INSTANCE;
            case 1:
                ((LotteryFundDetailsViewModel) this.viewModelOrContext).submitRequest((String) this.slideOrName, (String) this.launcherOrLink, (String) this.stateOrType, this.flag);
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.viewModelOrContext;
                Slide slide = (Slide) this.slideOrName;
                ManagedActivityResultLauncher managedActivityResultLauncher = (ManagedActivityResultLauncher) this.launcherOrLink;
                MutableState mutableState = (MutableState) this.stateOrType;
                // True selects getNameEn() for the file name and false selects getNameFa(); in
                // kinds 0 and 1 the same flag is the fourth submitRequest argument.
                boolean z = this.flag;
                // Before Android 10 saving to shared storage needs the write permission
                if (Build.VERSION.SDK_INT < 29) {
                    // 0 is PackageManager.PERMISSION_GRANTED. When the permission is denied, only
                    // the launcher runs: nothing is downloaded and the state is left unchanged in
                    // this call.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        if (z) {
                            str = slide.getNameEn();
                        } else {
                            str = slide.getNameFa();
                        }
                        // The file name is the chosen slide name, a dot, then normalizeDomain of
                        // the source; a name "Report" and a result "abc" give "Report.abc". The
                        // state is set to true only after downloadFile returns normally.
                        BottomSheetKt.downloadFile(context, slide.getFullSource(), str + "." + ExtKt.normalizeDomain(slide.getFullSource()));
                        mutableState.setValue(true);
                    } else {
                        managedActivityResultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                } else {
                    String str2 = z ? slide.getNameEn() : slide.getNameFa();
                    BottomSheetKt.downloadFile(context, slide.getFullSource(), str2 + "." + ExtKt.normalizeDomain(slide.getFullSource()));
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
        }
    }
}
