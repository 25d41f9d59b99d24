package app.audiobook3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util6.ApiErrorHandler;

import encryption.AudioFileEncryptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Audiobook download: a chapter is stored through AudioFileEncryptor (AES-CTR, 64-byte header with the
 * member id) under audioBooks/<bookId>/; only that book's and member's derived key gives the audio back.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioChapterEncryptionTest {

    private static byte[] decrypt(byte[] stored, long bookId, String userId) throws Exception {
        kotlin.Pair keyIv = ApiErrorHandler.deriveKeyAndIv(bookId, userId);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, (SecretKeySpec) keyIv.getFirst(), (IvParameterSpec) keyIv.getSecond());
        return cipher.doFinal(stored, 64, stored.length - 64);
    }

    @Test
    public void storedChapterIsEncryptedForItsBookAndMember() throws Exception {
        byte[] audio = new byte[5000];
        for (int i = 0; i < audio.length; i++) audio[i] = (byte) (i * 31 + 7);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "audioBooks/105/5001.mp3");
        file.getParentFile().mkdirs();

        assertTrue(AudioFileEncryptor.encryptAndTag(new ByteArrayInputStream(audio), file, 105L, "42"));
        byte[] stored = Files.readAllBytes(file.toPath());
        assertEquals(64 + audio.length, stored.length);
        assertEquals("42", AudioFileEncryptor.extractUserId(Arrays.copyOf(stored, 64)));
        assertFalse(Arrays.equals(audio, Arrays.copyOfRange(stored, 64, stored.length)));

        // Decrypted with the app's per-book key derivation (the same call EncryptedAudioDataSource makes); the
        // data source itself first loads the member from the secure preferences, which stay behind the gate.
        assertArrayEquals(audio, decrypt(stored, 105L, "42"));
        assertFalse(Arrays.equals(audio, decrypt(stored, 106L, "42")));
        assertFalse(Arrays.equals(audio, decrypt(stored, 105L, "43")));
    }
}
