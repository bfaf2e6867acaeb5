/*
 * Packs a set of unrelated zero-argument actions into one Function0, choosing the action by an
 * integer kind and applying it to one captured object. Kinds 0 and 2 to 5 send a back, retry,
 * try-again or bottom-sheet event to a screen view model and return Unit. The other kinds compute
 * and return a value from the captured object, ranging from an array iterator to a
 * kotlinx.serialization descriptor or a list of okio classpath roots. Callers must pair each kind
 * with an object of the type its case casts to, because the cast happens only when invoke runs.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen;

import androidx.compose.foundation.pager.PagerState;
import com.google.accompanist.drawablepainter.DrawablePainter;
import com.google.accompanist.drawablepainter.DrawablePainter$callback$2$1;
import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundEvent;
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatEvent;
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatViewModel;
import ir.privilor.notifications_presentation.models.NotificationsEvent;
import ir.privilor.notifications_presentation.screens.NotificationsViewModel;
import ir.privilor.onboarding_presentation.model.splash.SplashEvent;
import ir.privilor.onboarding_presentation.screens.splash_screen.SplashViewModel;
import ir.privilor.transactions_presentaiton.models.TransactionsEvent;
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.reflect.KType;
import kotlin.text.StringsKt;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;
import okio.FileSystem;
import okio.Path;
import okio.internal.ResourceFileSystem;
import okio.internal.ZipFilesKt;

public final class ActionInvoker implements Function0 {
    /**
     * Selects the branch of invoke; values 0 to 15 have their own case, and any other value falls
     * through to the DrawablePainter callback.
     */
    public final int kind;
    /**
     * The single input of the action; its runtime type must match the cast in the branch chosen by
     * kind, or invoke throws ClassCastException.
     */
    public final Object captured;

    /**
     * Stores both values without checking them, so a mismatched kind and object only shows up when
     * invoke runs.
     */
    public ActionInvoker(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch runs inside this try, so any Throwable, checked or not, reaches the rethrow
        // below unchanged.
        try {
            switch (this.kind) {
                case 0:
                    ((AddLotteryFundViewModel) this.captured).onEvent(AddLotteryFundEvent.OnBackClicked.INSTANCE);
                    return Unit.INSTANCE;
                case 1:
                    return ((PagerState) this.captured).k.a();
                case 2:
                    ((PersonalChatViewModel) this.captured).onEvent(PersonalChatEvent.OnBackClicked.INSTANCE);
                    return Unit.INSTANCE;
                case 3:
                    ((NotificationsViewModel) this.captured).onEvent(new NotificationsEvent.SetBottomSheetStatus(null));
                    return Unit.INSTANCE;
                case 4:
                    ((SplashViewModel) this.captured).onEvent(SplashEvent.TryAgain.INSTANCE);
                    return Unit.INSTANCE;
                case 5:
                    ((TransactionsViewModel) this.captured).onEvent(TransactionsEvent.OnRetryLoadMoreTransactions.INSTANCE);
                    return Unit.INSTANCE;
                case 6:
                    // Returns an iterator over the captured array; the cast needs an object array,
                    // so a primitive array would fail here.
                    return ArrayIteratorKt.iterator((Object[]) this.captured);
                case 7:
                    // Acts as a constant supplier, returning the captured object itself.
                    return this.captured;
                case 8: {
                    PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) this.captured;
                    // Builds a descriptor named kotlinx.serialization.Polymorphic of OPEN kind
                    // with no type parameter descriptors, fills it through the builder made from
                    // the serializer, and ties it to the serializer's base class with withContext.
                    return ContextAwareKt.withContext(SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new kotlinx.coroutines.sync.a_2(1, polymorphicSerializer)), polymorphicSerializer.getBaseClass());
                }
                case 9:
                    // Reads only the first element of the list, so an empty list throws
                    // IndexOutOfBoundsException.
                    return ((KType) ((ArrayList) this.captured).get(0)).l();
                case 10: {
                    SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) this.captured;
                    return PluginGeneratedSerialDescriptorKt.a(serialDescriptorImpl, serialDescriptorImpl.i);
                }
                case 11:
                    // Cases 11 to 14 forward the captured object to a static helper of the okhttp
                    // connection or web socket classes and return its result.
                    return ConnectPlan.b((Handshake) this.captured);
                case 12:
                    return Http2Connection.e((Http2Connection) this.captured);
                case 13:
                    return RealWebSocket.a((RealWebSocket) this.captured);
                case 14:
                    return RealWebSocket.b((WebSocketWriter) this.captured);
                case 15: {
                    ResourceFileSystem resourceFileSystem = (ResourceFileSystem) this.captured;
                    ClassLoader classLoader = resourceFileSystem.j;
                    FileSystem system = resourceFileSystem.k;
                    // Directory roots: each classpath resource for the empty name that uses the
                    // file protocol becomes a pair of the file system and that directory's path;
                    // URLs with other protocols are dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList arrayList = Collections.list(resources);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : arrayList) {
                        URL url = (URL) obj;
                        final Pair pair = "file".equals(url.getProtocol()) ? new Pair(system, Path.Companion.b(new File(url.toURI()))) : null;
                        if (pair != null) {
                            arrayList2.add(pair);
                        }
                    }
                    // Jar roots: a manifest URL is used only when the jar:file: check passes and
                    // the separator index is not -1. For
                    // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF with the index at the '!',
                    // substring(4, index) gives file:/libs/a.jar, which URI.create and File turn
                    // into the path passed to ZipFilesKt.c.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList arrayList3 = Collections.list(resources2);
                    ArrayList arrayList4 = new ArrayList();
                    for (Object obj2 : arrayList3) {
                        URL manifestUrl = (URL) obj2;
                        String url2 = manifestUrl.toString();
                        int separatorIndex;
                        final Pair pair2 = (StringsKt.P(url2, "jar:file:", false) && (separatorIndex = StringsKt.A(6, url2, "!")) != -1) ? new Pair(ZipFilesKt.c(Path.Companion.b(new File(URI.create(url2.substring(4, separatorIndex)))), system, new okio.internal.a_2(0)), ResourceFileSystem.m) : null;
                        if (pair2 != null) {
                            arrayList4.add(pair2);
                        }
                    }
                    // Both lists, directory pairs first, are passed to CollectionsKt.L, and its
                    // result is returned.
                    return CollectionsKt.L(arrayList2, arrayList4);
                }
                default:
                    // Any kind outside 0 to 15 lands here, so an unknown kind paired with an
                    // object that is not a DrawablePainter fails on the cast.
                    return new DrawablePainter$callback$2$1((DrawablePainter) this.captured);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only lets the compiler see that
            // this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as Kotlin callers expect.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
