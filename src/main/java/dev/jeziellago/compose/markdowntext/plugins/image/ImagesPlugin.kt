/*
 * Loads Markwon image nodes through a Coil ImageLoader and puts each result into its
 * AsyncDrawable. ImagesPlugin stores an AnimatedImageDrawableLoader in the configuration builder's
 * b field. The loader's b builds a request from CoilStore.load, points it at an
 * AnimatedDrawableTarget and enqueues it, while its a takes the tracked request for a drawable out
 * of the map. The loader and the targets share the static pendingDisposables map and one
 * AtomicBoolean per request, and together these decide whether a result that arrives late is still
 * applied.
 */
package dev.jeziellago.compose.markdowntext.plugins.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.widget.TextView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.AsyncDrawableScheduler
import io.noties.markwon.image.DrawableUtils
import io.noties.markwon.image.ImageSpanFactory
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.commonmark.node.Image

class ImagesPlugin(
    val imageLoader: ImageLoader,
    coilStore: CoilStore
) : AbstractMarkwonPlugin() {


    /**
     * One loader per plugin, built from the same imageLoader and coilStore the plugin received.
     */
    val animatedDrawableLoader = AnimatedImageDrawableLoader(imageLoader, coilStore)

    override fun a(builder: MarkwonSpansFactory.Builder) {
        builder.a(Image::class.java, ImageSpanFactory())
    }

    override fun f(builder: MarkwonConfiguration.Builder) {
        builder.b = animatedDrawableLoader
    }

    override fun h(textView: TextView) {
        AsyncDrawableScheduler.b(textView)
    }

    override fun i(textView: TextView, spanned: SpannableStringBuilder) {
        AsyncDrawableScheduler.c(textView)
    }

    interface CoilStore {
        fun load(drawable: AsyncDrawable): ImageRequest
    }

    companion object {
        /**
         * Lives in the companion object, so every loader and target in the process shares it; it
         * holds only requests that b enqueued that have neither delivered a result nor been
         * removed by a.
         */
        val pendingDisposables: MutableMap<AsyncDrawable, Disposable> = HashMap(2)

        class AnimatedImageDrawableLoader(
            val imageLoader: ImageLoader,
            val coilStore: CoilStore
        ) : AsyncDrawableLoader() {

            // The entry is removed before a is called on the stored Disposable, so a result
            // arriving later finds no entry and, with started already true, is dropped; nothing
            // happens when no request is tracked.
            override fun a(drawable: AsyncDrawable) {
                val disposable = pendingDisposables.remove(drawable)
                disposable?.a()
            }

            override fun b(drawable: AsyncDrawable) {
                // A fresh flag per request; whichever of this method and the target checks it
                // first decides how the other behaves.
                val started = AtomicBoolean(false)
                val target: Target = AnimatedDrawableTarget(drawable, started)
                // ImageRequest.Builder starts from a copy of the CoilStore request, and only its
                // target is replaced.
                val request = ImageRequest.Builder(coilStore.load(drawable))
                    .target(target)
                    .build()
                val disposable = imageLoader.enqueue(request)
                // The target may already have received its result synchronously; only track requests still running
                if (!started.get()) {
                    // Example: if the target ran inside enqueue, started is already true and
                    // nothing is stored; otherwise the disposable is stored here and the target
                    // later removes it.
                    started.set(true)
                    pendingDisposables[drawable] = disposable
                }
            }

            override fun d(drawable: AsyncDrawable) = Unit

            class AnimatedDrawableTarget(
                val asyncDrawable: AsyncDrawable,
                val started: AtomicBoolean
            ) : Target {

                override fun d(drawable: Drawable) {
                    val pending = pendingDisposables.remove(asyncDrawable)
                    // Applies the result in two cases: the request is still tracked, meaning it
                    // completed asynchronously, or b has not reached its started check yet,
                    // meaning it completed synchronously; after a, the entry is gone and started
                    // is true, so the result is ignored.
                    if (pending != null || !started.get()) {
                        started.set(true)
                        // Without a callback the map entry is still consumed but the drawable is
                        // not set.
                        if (asyncDrawable.callback != null) {
                            DrawableUtils.a(drawable)
                            asyncDrawable.d(drawable)
                            // Animatable results are started only after being set on the
                            // AsyncDrawable.
                            if (drawable is Animatable) {
                                (drawable as Animatable).start()
                            }
                        }
                    }
                }

                override fun f(error: Drawable?) {
                    // An error drawable is shown only while the request is still tracked, or before
                    // b recorded it, and Coil supplied one. A null error leaves the current content
                    // in place.
                    val pending = pendingDisposables.remove(asyncDrawable)
                    if (pending != null || !started.get()) {
                        started.set(true)
                        if (error != null && asyncDrawable.callback != null) {
                            DrawableUtils.a(error)
                            asyncDrawable.d(error)
                        }
                    }
                }

                /**
                 * Placeholders ignore pendingDisposables and started, so one is set whenever it is
                 * non-null and a callback exists, even after a.
                 */
                override fun g(placeholder: Drawable?) {
                    placeholder?.let {
                        if (asyncDrawable.callback != null) {
                            DrawableUtils.a(it)
                            asyncDrawable.d(placeholder)
                        }
                    }
                }
            }
        }
    }
}
