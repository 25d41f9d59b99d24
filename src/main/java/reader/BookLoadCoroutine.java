/*
 * Loads a book archive for the activity. It chooses a path, opens it as a ZipArchive and reads
 * book info and a table of contents into the view model's repository, a ReaderResource shared with
 * the rest of the reader. It then either reports a failure on the UI thread or hands the result to
 * ReaderSetupCoroutine. The repository's paginator, bookInfo and toc are written in that order,
 * and nothing happens at all while no repository exists.
 */
package reader;

import androidx.lifecycle.ViewModelKt;

import app.billing.MultiTypeCallback;
import a8.BookSource;
import app.reader.ReaderBook;
import app.reader.ZipArchive;
import app.reader.layout.ReaderResource;
import app.tasks.CharClass;
import app.tasks.DispatchTask;
import app.util5.AppUtils;
import reader.debug.ReaderDebugger;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.io.File;

public final class BookLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReaderActivity activity;

    public BookLoadCoroutine(ReaderActivity readerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = readerActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BookLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BookLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Without a repository there is nowhere to store the archive, so the coroutine ends at
        // once.
        if (this.activity.getViewModel().repository == null) {
            return kotlin.Unit.INSTANCE;
        }
        ReaderActivity readerActivity = this.activity;
        ReaderResource controller = readerActivity.getViewModel().repository;
        String queueName = this.activity.getIntent().getStringExtra("book_path");
        ReaderBook activeBook = this.activity.getViewModel().getLocalBookInfo();
        String key = controller.fontName;

        MultiTypeCallback result;
        // A non-empty fontName selects a path from CharClass.resolveDecryptedPath using the "dec"
        // name; otherwise the intent's path is used unchanged. Either way, primary holds the path
        // opened below, and the second value is the File only when that cached file already
        // exists.
        if (key != null && !key.isEmpty()) {
            String resolvedPath = CharClass.resolveDecryptedPath(readerActivity, queueName, controller.fontName, activeBook.editionId, "dec");
            File cacheFile = new File(resolvedPath);
            if (!cacheFile.exists()) {
                result = new MultiTypeCallback(resolvedPath, null);
            } else {
                result = new MultiTypeCallback(cacheFile.getAbsolutePath(), cacheFile);
            }
        } else {
            result = new MultiTypeCallback(queueName, null);
        }

        String string = (String) result.primary;
        // The file length is read and passed on under the "zip_length" key; any exception here is
        // ignored, so it never stops the load.
        try {
            long length = new File(string).length();
            hp.c_2.a().a.d("zip_length", Long.toString(length));
        } catch (Exception ignored) {
        }
        ReaderResource controller2 = this.activity.getViewModel().repository;
        BookSource result2;
        // On success the archive becomes the repository's paginator and is wrapped in a BookSource
        // with no error. On failure the exception is logged and its message becomes
        // validationError.
        try {
            ZipArchive zipArchive = new ZipArchive(string);
            controller2.paginator = zipArchive;
            result2 = new BookSource(6, zipArchive, null);
        } catch (Exception e) {
            AppUtils.logException(e);
            result2 = new BookSource(6, null, e.getMessage());
        }
        Object data = result2.archive;
        ZipArchive zipArchive2 = data instanceof ZipArchive ? (ZipArchive) data : null;
        // Book info and the table of contents are read only from an archive that opened; the toc
        // is read only when the repository already holds lineBuffers.
        if (((String) result2.validationError) == null && zipArchive2 != null) {
            ReaderViewModel viewModel = this.activity.getViewModel();
            if (viewModel.repository != null) {
                long startNanos = System.nanoTime();
                ReaderResource repository = viewModel.repository;
                if (repository != null) {
                    repository.bookInfo = util.BookFiles.readBookInfo(zipArchive2);
                }
                ReaderResource controller5 = viewModel.repository;
                if ((controller5 != null ? controller5.lineBuffers : null) != null) {
                    controller5.toc = util.BookFiles.readToc(zipArchive2, ReaderDebugger.history);
                    com.bumptech.glide.f_2.P(startNanos, "Reading index");
                    // File.delete removes only a file or an empty directory and returns false
                    // otherwise, so a non-empty "dec" directory stays in place.
                    new File(this.activity.getFilesDir(), "dec").delete();
                }
            }
        }
        // A set validationError is logged and a ReaderLazyLambda is posted to the UI thread
        // through DispatchTask. Otherwise the BookSource goes to a new ReaderSetupCoroutine with
        // the view model's scope and the main dispatcher.
        if (((String) result2.validationError) != null) {
            xy.c_2.a.c("ReaderX book failed to decompress  " + ((String) result2.validationError));
            ReaderLazyLambda error = new ReaderLazyLambda(this.activity, 0);
            this.activity.runOnUiThread(new DispatchTask(24, this.activity, error));
        } else {
            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.activity.getViewModel());
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            xw.f_2.h(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), 0, new ReaderSetupCoroutine(this.activity, result2, null), 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
