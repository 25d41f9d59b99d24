/*
 * Encrypts data on its way into the media3 cache. open builds an AES/CTR encryption cipher from
 * the book id and a device-derived user id, and write passes each chunk through it before
 * forwarding the ciphertext to the wrapped sink. The cipher is the only mutable state: open sets
 * it, while a failed write and close clear it, so any write outside an open stream fails.
 */
package app.audiobook3;

import android.content.Context;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSpec;

import com.bellador.app.MainApplication;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util6.ApiErrorHandler;
import logging.AppLogger;
import logging.Logger2;
import app.startup.AppInitializer;

public final class EncryptingCacheSink implements DataSink {
    public Cipher cipher;
    public final DataSink delegate;
    public final long bookId;

    public EncryptingCacheSink(DataSink cacheDataSink, long bookId) {
        this.delegate = cacheDataSink;
        this.bookId = bookId;
    }

    @Override
    public final void open(DataSpec dataSpec) throws IOException {
        try {

            AppInitializer deviceHelper = MainApplication.deviceIdProvider;
            Context context = MainApplication.appContext;
            tw.m_2.f(context);
            // The device id, converted to a long and then to its decimal string, is passed as the
            // userId argument of the key derivation.
            long id = AppInitializer.deviceIdToLong(context);
            String userId = String.valueOf(id);


            kotlin.Pair keyIvPair = ApiErrorHandler.deriveKeyAndIv(bookId, userId);
            SecretKeySpec secretKeySpec = (SecretKeySpec) keyIvPair.getFirst();
            IvParameterSpec ivParameterSpec = (IvParameterSpec) keyIvPair.getSecond();

            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            // 1 is Cipher.ENCRYPT_MODE; each open restarts the keystream at the derived IV.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            this.cipher = cipher;

        } catch (Exception e) {
            Logger2 importUtil = AppLogger.logger;
            importUtil.tag("SecureCache");
            importUtil.exception("Failed to init encryption cipher", e);
            this.cipher = null;
            // Throwing here means the delegate is never opened for this span, so nothing reaches
            // the cache.
            throw new IOException("Failed to init encryption cipher", e);
        }

        delegate.open(dataSpec);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        byte[] encrypted = null;

        if (cipher == null) {
            throw new IOException("Encryption cipher not initialized");
        }

        try {

            // update keeps the CTR counter running across writes, so consecutive chunks continue
            // one keystream. It may return null or an empty array, and neither is forwarded.
            encrypted = cipher.update(buffer, offset, length);

        } catch (Exception e) {
            Logger2 importUtil = AppLogger.logger;
            importUtil.tag("SecureCache");
            importUtil.exception("Encryption failed", e);
            // Dropping the cipher makes every later write fail at once until the next open.
            this.cipher = null;
            throw new IOException("Encryption failed", e);
        }

        if (encrypted != null && encrypted.length != 0) {
            delegate.write(encrypted, 0, encrypted.length);
        }
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
        // Cleared after the delegate closes, so the next write needs a fresh open.
        cipher = null;
    }
}
