/*
 * A Media3 data source that picks a delegate on each open call: an existing local file is read
 * through EncryptedAudioDataSource with the stored decryption key, and anything else goes to the
 * supplied factory's source or, without a factory, to a DefaultDataSource backed by an HTTP
 * source. The chosen delegate is kept in currentDataSource, where read and getUri delegate to it
 * and close closes and forgets it. open must come before read; read with nothing open returns -1.
 */
package app.audiobook3;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFirstDataSource extends BaseDataSource {

    public final Context context;

    public final DataSource.Factory dataSourceFactory;

    /**
     * May be null; it is passed unchanged to each EncryptedAudioDataSource.
     */
    public final Long decryptionKey;

    /**
     * Set on each open and cleared by close.
     */
    public DataSource currentDataSource;

    public Uri currentUri;

    public LocalFirstDataSource(Context context, DataSource.Factory dataSourceFactory, Long decryptionKey) {
        // True is BaseDataSource's isNetwork flag.
        super(true);
        Intrinsics.checkNotNullParameter(context, "context");
        this.dataSourceFactory = dataSourceFactory;
        this.decryptionKey = decryptionKey;
        this.context = context;
    }

    @Override
    public final void close() throws IOException {
        DataSource extractorDataSource = currentDataSource;
        if (extractorDataSource != null) {
            extractorDataSource.close();
        }
        // After close, read returns -1 and getUri returns null until the next open.
        currentDataSource = null;
        currentUri = null;
    }

    @Override
    public final Uri getUri() {
        DataSource extractorDataSource = currentDataSource;
        if (extractorDataSource != null) {
            Uri uri = extractorDataSource.getUri();
            // Falls back to the uri given to open when no delegate is open or the delegate reports
            // none.
            if (uri != null) {
                return uri;
            }
        }
        return currentUri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        DataSource extractorDataSource;
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        Uri uri = dataSpec.uri;
        Intrinsics.checkNotNullExpressionValue(uri, "dataSpec.uri");
        // Files already on disk go through the encrypted local source; anything else uses the
        // given factory or a default HTTP-backed source.
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            String path = uri.getPath();
            // A file URI whose file does not exist falls through to the factory or HTTP path
            // below.
            if (path != null && new File(path).exists()) {
                extractorDataSource = new EncryptedAudioDataSource(decryptionKey);
                // The delegate is stored before its open runs, so close can still close it if open
                // throws.
                currentDataSource = extractorDataSource;
                currentUri = uri;
                return extractorDataSource.open(dataSpec);
            }
        }
        DataSource.Factory dataSourceFactory = this.dataSourceFactory;
        if (dataSourceFactory != null) {
            extractorDataSource = dataSourceFactory.createDataSource();
        } else {
            Context applicationContext = context.getApplicationContext();
            // DefaultDataSource sends network URIs to the wrapped HTTP source, here with 8000 ms
            // connect and read timeouts, and handles other schemes itself.
            extractorDataSource = new DefaultDataSource(applicationContext, new DefaultHttpDataSource.Factory()
                    .setConnectTimeoutMs(8000).setReadTimeoutMs(8000).createDataSource());
        }
        currentDataSource = extractorDataSource;
        currentUri = uri;
        return extractorDataSource.open(dataSpec);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        DataSource extractorDataSource = currentDataSource;
        if (extractorDataSource != null) {
            return extractorDataSource.read(buffer, offset, length);
        }
        // -1 reports end of input when no delegate is open.
        return -1;
    }
}
