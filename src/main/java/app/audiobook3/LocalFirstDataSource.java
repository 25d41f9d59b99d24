package app.audiobook3;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import network.HttpSourceHooks;

/**
 * Reads a URI through one delegate chosen at open time: existing local files go through
 * EncryptedAudioDataSource with decryptionKey, everything else through the factory or a default
 * HTTP source.
 */
public final class LocalFirstDataSource extends p3.b_2 {

    public final Context context;

    public final p3.g_2 dataSourceFactory;

    public final Long decryptionKey;

    public p3.h_2 currentDataSource;

    public Uri currentUri;

    public LocalFirstDataSource(Context context, p3.g_2 dataSourceFactory, Long decryptionKey) {
        super(true);
        Intrinsics.checkNotNullParameter(context, "context");
        this.dataSourceFactory = dataSourceFactory;
        this.decryptionKey = decryptionKey;
        this.context = context;
    }

    @Override
    public final void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, CacheDataSink.CacheDataSinkException {
        p3.h_2 extractorDataSource = currentDataSource;
        if (extractorDataSource != null) {
            extractorDataSource.close();
        }
        currentDataSource = null;
        currentUri = null;
    }

    @Override
    public final Uri m() {
        // Prefers the delegate's own URI; otherwise the URI recorded at open, which is null before
        // opening and after close.
        p3.h_2 extractorDataSource = currentDataSource;
        if (extractorDataSource != null) {
            Uri uri = extractorDataSource.m();
            if (uri != null) {
                return uri;
            }
        }
        return currentUri;
    }

    @Override
    public final long a(p3.n_2 dataSpec) throws IOException {
        p3.h_2 extractorDataSource;
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        Uri uri = dataSpec.a;
        Intrinsics.checkNotNullExpressionValue(uri, "dataSpec.uri");
        // Files already on disk go through the encrypted local source; anything else uses the
        // given factory or a default HTTP-backed source.
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            String path = uri.getPath();
            // A file URI whose path is null or missing on disk is not an error here; it falls
            // through to the factory or HTTP source.
            if (path != null && new File(path).exists()) {
                extractorDataSource = new EncryptedAudioDataSource(decryptionKey);
                // The delegate is stored before it is opened, so close() can still release it if
                // opening throws.
                currentDataSource = extractorDataSource;
                currentUri = uri;
                return extractorDataSource.a(dataSpec);
            }
        }
        p3.g_2 dataSourceFactory = this.dataSourceFactory;
        if (dataSourceFactory != null) {
            extractorDataSource = dataSourceFactory.a();
        } else {
            HttpSourceHooks httpSourceHooks = new HttpSourceHooks(2);
            Context applicationContext = context.getApplicationContext();
            extractorDataSource = new p3.p_2(applicationContext, new p3.t_2(null, 8000, 8000, httpSourceHooks));
        }
        currentDataSource = extractorDataSource;
        currentUri = uri;
        return extractorDataSource.a(dataSpec);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        j3.l_2 extractorDataSource = currentDataSource;
        // Without an open delegate, read reports end of input (-1) rather than throwing.
        if (extractorDataSource != null) {
            return extractorDataSource.read(buffer, offset, length);
        }
        return -1;
    }
}
