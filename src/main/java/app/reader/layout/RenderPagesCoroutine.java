/*
 * Re-paginates the book's chapters as a coroutine body: it builds a mode-0 PaginationCallback
 * around the given listener, activity, start time and view model, then passes it with the page
 * list and start page to ReaderUtils.loadPages. create copies every constructor value into a fresh
 * instance, and invoke creates one and runs its body at once.
 */
package app.reader.layout;

import app.persistence.ReaderUtils;
import app.util2.AppHelpers;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import pagination.PageSink;

import reader.PageListListener;
import reader.ReaderViewModel;

public final class RenderPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderActivity activity;
    public final PageListListener callback;
    public final List pageList;
    /**
     * Passed unchanged to ReaderUtils.loadPages.
     */
    public final int startPage;
    public final long startTime;
    public final ReaderViewModel viewModel;

    public RenderPagesCoroutine(ReaderViewModel viewModel, List pageList, ReaderActivity activity, int startPage, PageListListener callback, long startTime, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.pageList = pageList;
        this.activity = activity;
        this.startPage = startPage;
        this.callback = callback;
        this.startTime = startTime;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenderPagesCoroutine(this.viewModel, this.pageList, this.activity, this.startPage, this.callback, this.startTime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        return ((RenderPagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        ReaderResource resource = this.viewModel.resourceInstance;
        // With no resource instance the body ends without paginating, so no callback is built and
        // no page list is delivered.
        if (resource == null) {
            return Unit.INSTANCE;
        }
        ArrayList chapters = resource.chapters;
        Intrinsics.checkNotNullExpressionValue(chapters, "vm.resourceInstance.chapters");
        PageListListener callback = this.callback;
        ReaderActivity readerActivity = this.activity;
        long startTime = this.startTime;
        ReaderViewModel viewModel = this.viewModel;
        // The constructor taking a PageListListener selects mode 0, the font-change path of
        // PaginationCallback.
        PageSink paginationCallback = new PaginationCallback(readerActivity, callback, startTime, viewModel);
        // Chapters come from the resource, while the page list and start page come from this
        // coroutine's constructor.
        ReaderUtils.loadPages(this.pageList, this.activity, chapters, this.startPage, paginationCallback);
        return Unit.INSTANCE;
    }
}
