package com.bellador.app.repo.local_db.room.model;

import androidx.room.Entity;

/**
 * Entity representing a vote for a book.
 *
 * Table name: "voting_book"
 */
@Entity(tableName = "voting_book")
public final class VotingBook {
    /**
     * Final with no setter. Room fills it through the single-argument constructor whose parameter
     * name matches.
     */
    public final long bookId;

    public VotingBook(long bookId) {
        this.bookId = bookId;
    }
}
