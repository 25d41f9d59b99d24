/*
 * Wraps a t0_2 delegate, forwarding e() and a() to it, and works in one of two modes chosen by the
 * constructor. Mode 0 lazily wraps the delegate's source in a DownloadProgressSource. Mode 1
 * eagerly wraps it in y_2.
 */
package app.download;

import ay.c0_2;
import ay.t0_2;

import ly.g_2;

import okio.Okio;

import uy.y_2;

public final class DownloadSource extends t0_2 {
    // 0: body that reports download progress, 1: body whose source is wrapped in y_2
    public final int variant;
    public final t0_2 delegate;
    public g_2 bufferedSource;
    public Object listener;

    public DownloadSource(t0_2 responseBody) {
        this.variant = 1;
        this.delegate = responseBody;
        // Mode 1 builds the buffered source in the constructor, passing this DownloadSource to
        // y_2.
        bufferedSource = new g_2(Okio.buffer(new y_2(this, responseBody.f())));
    }

    public DownloadSource(t0_2 responseBody, RequestTag callback) {
        this.variant = 0;
        this.delegate = responseBody;
        this.listener = callback;
    }

    @Override
    public c0_2 e() {
        return delegate.e();
    }

    @Override
    public long a() {
        return delegate.a();
    }

    @Override
    public void close() {
        // Mode 1 closes the delegate directly, while mode 0 relies on the superclass close.
        if (variant == 1) {
            delegate.close();
        } else {
            super.close();
        }
    }

    @Override
    public g_2 f() {
        // The progress wrapper is created once and cached, so repeated f() calls share one
        // bytesRead count.
        if (variant == 0 && bufferedSource == null) {
            bufferedSource = new g_2(Okio.buffer(new DownloadProgressSource(this, delegate.f())));
        }
        return bufferedSource;
    }
}
