/*
 * Turns a list of stored chapter entities into ChapterDetail objects and publishes that one
 * resulting list in three places: the player view model's queue, AudioBookManager's shared state
 * and the view model's mutableState. The suspend-lambda form lets it be passed as a two-argument
 * coroutine block. invoke builds a fresh instance holding the list through create, then runs
 * invokeSuspend once, which finishes without suspending.
 */
package app.audio_book.sync;

import app.audiobook3.AudioBookManager;
import app.model.chapter.ChapterDetail;
import app.util2.AppHelpers;

import audiobook.AudioBookMetadata;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument. invokeSuspend casts it to a List of ChapterEntity, so
     * any other value fails there with ClassCastException.
     */
    public Object chapters;

    /**
     * Receives the mapped queue and the posted value; create copies it into every new instance.
     */
    public final AudioPlayerViewModel viewModel;

    public ChapterMapper(AudioPlayerViewModel audioBookPlayerViewModel, kotlin.coroutines.Continuation continuation2) {
        // The 2 is the lambda's arity, matching the two arguments of Function2.
        super(2, continuation2);
        this.viewModel = audioBookPlayerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        AudioPlayerViewModel audioBookPlayerViewModel = this.viewModel;
        // A new instance per call gives each list its own chapters field, so one run never
        // overwrites the list of another.
        ChapterMapper mapper = new ChapterMapper(audioBookPlayerViewModel, continuation2);
        mapper.chapters = obj;
        return mapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The continuation comes in as the second argument. Unit is passed into invokeSuspend and
        // Unit is returned, whatever invokeSuspend yields.
        ChapterMapper mapper = (ChapterMapper) create((List) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        mapper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        List<ChapterEntity> list = (List) this.chapters;
        AudioPlayerViewModel audioBookPlayerViewModel = this.viewModel;
        // collectionSizeOrDefault gives the list's own size for any Collection, so the ArrayList
        // is sized exactly (12 entities give capacity 12). The 10 applies only to iterables that
        // are not collections.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ChapterEntity chapterEntity : list) {
            // A null element throws NullPointerException here. The loop runs before any
            // assignment, so queue, shared state and mutableState keep their old values in that
            // case.
            Intrinsics.checkNotNullParameter(chapterEntity, "chapterEntity");
            arrayList.add(new ChapterDetail(chapterEntity.chapterId, chapterEntity.chapterNumber, chapterEntity.name, chapterEntity.lengthInSeconds, chapterEntity.url, chapterEntity.extension, -1, chapterEntity.savedFileName, chapterEntity.isLocked));
        }
        // The same ArrayList instance goes to queue, bookChapters and mutableState. A later change
        // made to it through any one of them is seen by all three.
        audioBookPlayerViewModel.queue = arrayList;
        AudioBookManager.INSTANCE.getClass();
        // Clear the shared chapter list, then publish the new queue
        AudioBookMetadata audioBookMetadata = AudioBookManager.state;
        audioBookMetadata.getClass();
        audioBookMetadata.bookChapters = kotlin.collections.EmptyList.INSTANCE;
        AudioBookMetadata audioBookMetadata2 = AudioBookManager.state;
        audioBookMetadata2.getClass();
        audioBookMetadata2.bookChapters = arrayList;
        // Posted last, so an observer reacting to this value already finds the same list in queue
        // and in bookChapters.
        audioBookPlayerViewModel.mutableState.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
