/*
 * Wraps another OkHttp request body to report upload progress. writeTo puts a counting sink
 * between the real sink and the delegate, so each chunk the delegate writes is forwarded and then
 * tallied, and the listener receives the running byte count with the total length. Content type
 * and length are taken from the wrapped body.
 */
package com.quasanex.app.huov7.customerservice.util;

import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class CountingRequestBody extends RequestBody {

    protected RequestBody delegate;
    protected Listener listener;

    protected CountingSink countingSink;

    public CountingRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        // If the delegate's length throws, 0 is reported as the total instead of propagating the
        // error.
        long contentLength = 0L;
        try {
            contentLength = delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink for each write, so every write of the body counts from zero.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);

        // Flushing pushes bytes still held in the buffer through the counting sink, so the tail
        // reaches the real sink and is reported.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // The total is queried on each chunk; a 1000-byte body written as 600 then 400 bytes
            // reports (600, 1000) and then (1000, 1000).
            listener.onProgress(bytesWritten, CountingRequestBody.this.contentLength());
        }
    }

    public interface Listener {
        void onProgress(long progress, long max);
    }


}
