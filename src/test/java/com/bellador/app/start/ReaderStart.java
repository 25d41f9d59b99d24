package com.bellador.app.start;

import android.content.Intent;

import app.account.UserSessionManager;
import app.network.StandInSession;
import app.reader.ReaderBook;
import app.reader.ReaderBookAuthor;
import app.reader.ReaderBookCategory;
import app.reader.ReaderBookListing;
import app.reader.ReaderBookPublisher;

import books.AuthorInfo;
import books.Category;

import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.response.book.DownloadBookUrlResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.DownloadableBook;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import reader.ReaderLaunch;

import z7.LocalBookStore;

/**
 * The start command's -Dbook=ID: the book's file fetched from the backend stand-in as DownloadWorker fetches it (the
 * sample of a paid book, the member not being subscribed) into the path the worker stores it at, and the reader's
 * intent as ReaderUtils.openReader builds it from the book's local_book row (the worker and openReader themselves stop
 * at the native secrets gate).
 */
final class ReaderStart {
    private ReaderStart() {}

    static Intent intent(StandInSession session, long bookId) throws Exception {
        // A member signed in as the app's login leaves it: held in memory (its stored copy stops at the gate).
        session.logIn("reader@example.org");
        UserSessionManager.instance.saveUser(new AppUser(session.token, 42L), RuntimeEnvironment.getApplication());
        DownloadableBook book = session.api.getBookInfo(new BookSampleInfoBody(String.valueOf(bookId))).execute().body()
                .toDownloadableBook();
        boolean sample = !book.isFree();
        DownloadBookUrlResponse url = session.api.getDownloadUrl(Long.parseLong(book.getEditionId()), sample, false).execute().body();
        File file = new File(sample ? LocalBookStore.sampleFilePath(book.getEditionId()) : LocalBookStore.editionFilePath(book.getEditionId()));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), session.api.downloadBook(url.getUrl(), null).execute().body().bytes());

        // ReaderUtils.openReader's ReaderBook, from the fields LocalBookStore.createOrUpdateLocalBook keeps.
        ArrayList<ReaderBookAuthor> authors = new ArrayList<>();
        for (AuthorInfo author : book.getAuthors()) authors.add(new ReaderBookAuthor(author.getId(), author.getName(), author.isMainAuthor()));
        ArrayList<ReaderBookCategory> categories = new ArrayList<>();
        for (Category category : book.getCategories()) categories.add(new ReaderBookCategory(category.getId(), category.getTitle(), category.getParentTitle()));
        ReaderBook readerBook = new ReaderBook(String.valueOf(book.getBookId()), book.getTitle(), book.getEditionId(), book.getCoverUrl(),
                new ReaderBookPublisher(book.getPublisher().getId(), book.getPublisher().getName()), authors, categories,
                new ReaderBookListing(book.isFree(), sample, false, false, book.isRatable(), book.isPublisherNameHidden(),
                        book.getPublishingYear(), book.getPageCount()));
        // The stand-in's files are not encrypted (Key and IV empty), so local_book keeps no key for them.
        return ReaderLaunch.intent(file, "", readerBook, false);
    }
}
