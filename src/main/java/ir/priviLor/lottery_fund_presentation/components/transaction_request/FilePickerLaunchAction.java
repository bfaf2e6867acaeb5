package ir.privilor.lottery_fund_presentation.components.transaction_request;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilePickerLaunchAction implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;

    public FilePickerLaunchAction(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes null, for a contract whose input can be left empty.
                this.launcher.launch((Object) null);
                break;
            case 1:
                this.launcher.launch("image/*");
                break;
            case 2:
                this.launcher.launch(new String[]{"application/json", "text/plain", "application/octet-stream", "*/*"});
                break;
            default:
                this.launcher.launch(new String[]{"application/json", "text/*", "application/octet-stream"});
                break;
        }
        return Unit.INSTANCE;
    }
}
