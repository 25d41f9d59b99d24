package a8;

/**
 * Room DAO of the voting_book table. BelladorDB_Impl fills the fields; the queries run in
 * z7.LocalBookStore against them.
 */
public final class VotingBookDao {
    /** The BelladorDB that owns the table. */
    public Object database;
    /** Inserts a VotingBook, replacing a row with the same book id. */
    public Object insertAdapter;
    /** Deletes a VotingBook by its book id. */
    public Object deletionAdapter;
}
