/*
 * Encrypts one input audio file into an output file through AudioFileEncryptor.encryptAndTag,
 * tagged with the audio id and user id captured at construction. create copies the four captured
 * values into a new instance bound to the given continuation. invoke casts its first argument to
 * CoroutineScope, builds that copy and runs invokeSuspend with Unit. The body never suspends and
 * returns the encryptor's boolean, or false after logging when opening or encrypting throws.
 */
package app.audiobook3;

import java.io.File;
import java.io.FileInputStream;

import encryption.AudioFileEncryptor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import logging.Logs;

public final class AudioEncryptionJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final long audioId;

    public final File inputFile;

    public final String userId;

    public final File outputFile;

    public AudioEncryptionJob(File file, File file2, long audioId, String userId, Continuation continuation) {
        super(2, continuation);
        inputFile = file;
        outputFile = file2;
        this.audioId = audioId;
        this.userId = userId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioEncryptionJob(inputFile, outputFile, audioId, userId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioEncryptionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure; otherwise obj is not used.
        ResultKt.throwOnFailure(obj);
        long audioId = this.audioId;
        File file = this.inputFile;
        // These null checks run before the try, so a null file or user id throws instead of
        // becoming a false result.
        Intrinsics.checkNotNullParameter(file, "inputFile");
        File file2 = this.outputFile;
        Intrinsics.checkNotNullParameter(file2, "outputFile");
        String userId = this.userId;
        Intrinsics.checkNotNullParameter(userId, "userId");
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            boolean encrypted;
            try {
                // The final argument is passed as null.
                encrypted = AudioFileEncryptor.encryptAndTag(fileInputStream, file2, audioId, userId, null);
            } finally {
                // The stream is closed even when encryptAndTag throws; that exception then reaches
                // the outer catch and the job returns false.
                fileInputStream.close();
            }
            return encrypted;
        } catch (Exception e) {
            Logs.logger.error("AudioEncryptionProcessor Error opening input file: " + file.getAbsolutePath(), e);
            return false;
        }
    }
}
