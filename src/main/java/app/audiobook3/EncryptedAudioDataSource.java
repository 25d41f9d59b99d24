/*
 * Serves decrypted audio as a media3 DataSource from local files laid out as a 64-byte metadata
 * header followed by AES/CTR ciphertext. open reads the header for an embedded user id, takes the
 * book id from the constructor or from the path, and derives key and IV with
 * ApiErrorHandler.deriveKeyAndIv. It then positions the CTR counter at the requested offset and
 * wraps a file stream, skipped past header and offset, in a CipherInputStream. read drains that
 * stream within the bytesRemaining budget set by open, and close releases it; open calls close
 * first, so a reused instance drops any previous stream.
 */
package app.audiobook3;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;

import com.bellador.app.model.common.AppUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import encryption.AudioFileEncryptor;
import app.util6.ApiErrorHandler;
import logging.AppLogger;
import logging.Logger2;
import app.account.UserSessionManager;
import text.StringUtils;

public final class EncryptedAudioDataSource extends BaseDataSource {
    /**
     * Decrypting stream for the current open; null before open and after close.
     */
    public CipherInputStream cipherStream;
    /**
     * May be null, in which case open falls back to extractBookId on the file path.
     */
    public final Long bookId;
    public File file;
    /**
     * Bytes still to deliver for the current open; read never asks the cipher stream for more than
     * this.
     */
    public long bytesRemaining;

    public EncryptedAudioDataSource(Long bookId) {
        // true marks this source as network-backed for BaseDataSource's transfer listeners.
        super(true);
        this.bookId = bookId;
    }

    @Override
    public final Uri getUri() {
        // Returns null while nothing is open, since close clears file.
        return file != null ? Uri.fromFile(file) : null;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        close();
        try {
            Uri uri = dataSpec.uri;
            String path = uri.getPath();
            // A URI without a path becomes an empty path, which then fails the exists check.
            file = new File(path != null ? path : "");
            if (!file.exists()) {
                File missingFile = file;
                tw.m_2.f(missingFile);
                String absolutePath = missingFile.getAbsolutePath();
                throw new IOException("File does not exist: " + absolutePath);
            }
            File localFile = file;
            tw.m_2.f(localFile);
            // the encrypted audio is preceded by a 64-byte metadata header
            FileInputStream fileInputStream = new FileInputStream(localFile);
            byte[] header = new byte[64];
            // A short read leaves metadataDataRead below 64. Only a full 64-byte header is
            // searched for a user id; anything shorter is logged as legacy and decrypted with the
            // signed-in user's id, though data is still read from offset 64.
            int metadataDataRead = fileInputStream.read(header);
            fileInputStream.close();
            Logger2 importUtil0 = AppLogger.logger;
            importUtil0.debug("EncryptedAudioDataSource Read " + metadataDataRead + " bytes from header (expected: 64)");
            String embeddedUserId = null;
            if (metadataDataRead == 64) {
                String extractedId = AudioFileEncryptor.extractUserId(header);
                if (extractedId != null) {
                    importUtil0.debug("EncryptedAudioDataSource Found embedded user ID: " + extractedId);
                    embeddedUserId = extractedId;
                } else {
                    importUtil0.warn("EncryptedAudioDataSource No valid user metadata found in file header");
                    String firstBytes = tw.s_2.P0((Iterable) lx.m_2.U(header), " ", null, null, HexByteFormatter.BYTE_TO_HEX, 30);
                    importUtil0.warn("EncryptedAudioDataSource First 16 bytes: " + firstBytes);
                }
            } else {
                importUtil0.warn("EncryptedAudioDataSource Incomplete metadata header, treating as legacy file");
            }
            Long extractedBookId = this.bookId;
            if (extractedBookId == null) {
                File localFile3 = file;
                tw.m_2.f(localFile3);
                String str = localFile3.getAbsolutePath();
                extractedBookId = extractBookId(str);
            }
            if (extractedBookId != null) {
                UserSessionManager session = UserSessionManager.instance;
                AppUser user = session.loadUser();
                // Null when no user is loaded or the user has no id.
                String currentUserId = user != null ? user.getId() != null ? String.valueOf(user.getId()) : null : null;

                String userId;
                // The id embedded in the header wins over the signed-in user, so a file tagged for
                // user 12 is decrypted with key material for user 12 even when someone else is
                // signed in.
                if (embeddedUserId != null) {
                    userId = embeddedUserId;
                } else {
                    userId = currentUserId;
                }

                if (userId != null) {
                    // The Pair's first element is used as the AES key and its second as the base
                    // IV.
                    kotlin.Pair keyIvPair = ApiErrorHandler.deriveKeyAndIv(extractedBookId, userId);
                    SecretKeySpec secretKeySpec = (SecretKeySpec) keyIvPair.getFirst();
                    IvParameterSpec ivParameterSpec = (IvParameterSpec) keyIvPair.getSecond();
                    // The 2 passed to init below is Cipher.DECRYPT_MODE; CTR needs no padding, so
                    // plaintext and ciphertext offsets match byte for byte.
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");

                    if (dataSpec.position > 0) {
                        // advance the CTR counter to the block holding the position, then skip into the block
                        long blockSize = 16;
                        // Example: position 100 gives blockNumber 6 and blockOffset 4, so the IV
                        // counter is advanced by 6 and 4 keystream bytes are discarded.
                        long blockNumber = dataSpec.position / blockSize;
                        int blockOffset = (int) (dataSpec.position % blockSize);

                        byte[] baseIv = ivParameterSpec.getIV();
                        byte[] iv = baseIv.clone();
                        long carry = blockNumber;
                        // Adds blockNumber to the IV as a 128-bit big-endian integer, starting
                        // from the last byte and carrying upward; a carry out of the first byte is
                        // dropped, so the counter wraps.
                        for (int i = 15; i >= 0; i--) {
                            long sum = (iv[i] & 0xFFL) + carry;
                            iv[i] = (byte) (sum & 0xFF);
                            carry = sum >> 8;
                        }

                        IvParameterSpec adjustedIv = new IvParameterSpec(iv);
                        cipher.init(2, secretKeySpec, adjustedIv);

                        if (blockOffset > 0) {
                            // Feeding blockOffset dummy bytes through the cipher uses up the
                            // skipped start of the keystream block; the output is thrown away.
                            cipher.update(new byte[blockOffset]);
                        }

                        AppLogger.logger.debug("EncryptedAudioDataSource Cipher initialized with IV offset for position " + dataSpec.position);
                    } else {

                        cipher.init(2, secretKeySpec, ivParameterSpec);
                        importUtil0.debug("EncryptedAudioDataSource Cipher initialized at position 0");
                    }

                    // The header is not part of the ciphertext stream, so every file offset is
                    // shifted by 64 bytes.
                    long metadataSizeNew = 64;
                    long seekPosition = metadataSizeNew + dataSpec.position;
                    localFile = file;
                    tw.m_2.f(localFile);
                    // A separate stream peeks at 4 ciphertext bytes for logging only; it is closed
                    // before the real stream is opened and does not affect it.
                    FileInputStream debugStream = new FileInputStream(localFile);
                    debugStream.skip(seekPosition);
                    int r = 4;
                    byte[] debugBytes = new byte[r];
                    debugStream.read(debugBytes);
                    String hexField = lx.m_2.P(debugBytes, HexByteFormatter.BYTE_TO_HEX_2);
                    importUtil0.debug("EncryptedAudioDataSource Raw encrypted bytes after header: " + hexField);
                    debugStream.close();

                    long realPosition = metadataSizeNew + dataSpec.position;
                    localFile = file;
                    tw.m_2.f(localFile);
                    FileInputStream encryptedStream = new FileInputStream(localFile);
                    // Skipping to 64 + position lines the ciphertext up with the cipher state
                    // prepared above.
                    encryptedStream.skip(realPosition);

                    cipherStream = new CipherInputStream(encryptedStream, cipher);
                    long requested = dataSpec.length;
                    localFile = file;
                    tw.m_2.f(localFile);
                    long totalFileLength = localFile.length() - metadataSizeNew - dataSpec.position;
                    // A length of -1 (C.LENGTH_UNSET) means read to end of file: a 1064-byte file
                    // opened at position 0 gives 1000 bytes. Otherwise the requested length is
                    // used as given.
                    bytesRemaining = requested == -1 ? totalFileLength : requested;

                    File loggedFile = file;
                    tw.m_2.f(loggedFile);
                    String fileName = loggedFile.getName();
                    localFile = file;
                    tw.m_2.f(localFile);
                    long fileSize = localFile.length();
                    long availableBytes = bytesRemaining;
                    importUtil0.debug("EncryptedAudioDataSource Opened encrypted file: " + fileName + ", file size: " + fileSize + ", bytes remaining: " + availableBytes);

                    return bytesRemaining;
                }
                importUtil0.error("EncryptedAudioDataSource No user ID available (embedded: " + embeddedUserId + ", current: " + currentUserId + ")");
                throw new IOException("Cannot determine user ID for decryption");
            }
            File f = file;
            tw.m_2.f(f);
            importUtil0.error("EncryptedAudioDataSource Failed to extract book ID from path: " + f.getAbsolutePath());
            throw new IOException("Cannot determine book ID for decryption");
        } catch (Exception e) {
            AppLogger.logger.exception("EncryptedAudioDataSource Failed to open encrypted file", e);
            close();
            throw new IOException(StringUtils.concat("Failed to open encrypted file: ", e.getMessage()), e);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {

        // A zero-length request returns 0 before the budget is checked; an exhausted budget
        // reports -1, media3's C.RESULT_END_OF_INPUT.
        if (length == 0) return 0;
        if (bytesRemaining == 0) return -1;

        try {
            // The request is capped by bytesRemaining: 8192 requested with 500 left reads at most
            // 500. The min never exceeds length, so the int cast keeps its value.
            int result = (int) Math.min(length, bytesRemaining);
            int bytesRead;
            if (cipherStream != null) {
                bytesRead = cipherStream.read(buffer, offset, result);
            } else {
                // Without an open stream, read reports end of input.
                bytesRead = -1;
            }

            if (bytesRead > 0) {
                // Only positive counts reduce the budget; a -1 from the cipher stream is passed
                // straight back.
                bytesRemaining -= bytesRead;
                File localFile = file;
                tw.m_2.f(localFile);
                // holds only for the first read of a whole file opened at position 0
                if (bytesRemaining == (localFile.length() - 64 - bytesRead)) {
                    // Takes at most the first 4 decrypted bytes written at offset for the log
                    // line.
                    kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(offset, Math.min(4, bytesRead) + offset);
                    Object subList;
                    if (indices.isEmpty()) {
                        subList = kotlin.collections.EmptyList.INSTANCE;
                    } else {
                        int indiceEnd = indices.getLast();
                        int indiceStart = indices.getFirst();
                        tw.m_2.m(indiceEnd + 1, buffer.length);
                        byte[] arr = Arrays.copyOfRange(buffer, indiceStart, indiceEnd + 1);
                        subList = kotlin.collections.ArraysKt.asList(arr);
                    }

                    String hex = lx.m_2.P(tw.s_2.a1((Collection) subList), HexByteFormatter.BYTE_TO_HEX_3);
                    AppLogger.logger.debug("EncryptedAudioDataSource First read: " + bytesRead + " bytes, header: " + hex);
                }
            }
            return bytesRead;
        } catch (Exception e) {
            AppLogger.logger.exception("EncryptedAudioDataSource Error reading from encrypted file", e);
            throw new IOException(StringUtils.concat("Error reading from encrypted file: ", e.getMessage()), e);
        }
    }

    @Override
    public final void close() {
        try {
            if (cipherStream != null) cipherStream.close();
        } catch (Exception e) {
            AppLogger.logger.exception("EncryptedAudioDataSource Error closing input stream", e);
        } finally {
            cipherStream = null;
            file = null;
            bytesRemaining = 0;
        }
    }

    /**
     * Takes the segment right after the first "audioBooks" segment and parses it as a Long, so
     * /files/12/audioBooks/7/a.mp3 gives 7. Returns null when there is no such segment, when it is
     * the last segment, or when it is not numeric.
     */
    public static Long extractBookId(String str) {
        Long extractedId = null;
        try {
            // A limit of 0 means no cap on the number of parts.
            List<String> pathSegments = kotlin.text.StringsKt.split(str, new String[]{"/"}, false, 0);

            int idx = pathSegments.indexOf("audioBooks");
            if (idx != -1 && idx + 1 < pathSegments.size()) {
                String folder = pathSegments.get(idx + 1);
                extractedId = kotlin.text.StringsKt.toLongOrNull(folder);
            }
        }
        catch (Exception e) {
            AppLogger.logger.exception("EncryptedAudioDataSource Failed to extract book ID from path: " + str, e);
        }
        return extractedId;
    }
}
