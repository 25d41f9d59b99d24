/*
 * Checks that the file named by the launching intent's "book_path" extra exists on disk. When it
 * is missing, the coroutine logs an exception and passes a new BookNotFoundToast for the same
 * activity to a call made with the view model's scope and the main dispatcher. The only state is
 * the activity, which create copies into each new instance.
 */
package reader;

import androidx.lifecycle.ViewModelKt;

import app.util5.AppUtils;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.io.File;

public final class BookFileCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReaderActivity activity;

    public BookFileCheckCoroutine(ReaderActivity readerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = readerActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body once; the body
        // does not suspend, so Unit is returned directly.
        BookFileCheckCoroutine bookFileCheckCoroutine = (BookFileCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        bookFileCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BookFileCheckCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // getStringExtra returns null when the extra is absent, and the File constructor throws on
        // a null path, so the intent must carry "book_path".
        if (!new File(this.activity.getIntent().getStringExtra("book_path")).exists()) {
            AppUtils.logException(new Exception("Book doesnt exist in path"));
            ReaderActivity readerActivity = this.activity;
            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(readerActivity.getViewModel());
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            xw.f_2.h(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), 0, new BookNotFoundToast(readerActivity, null), 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
