package app.bookbutton;

/** Told when registering a vote for a book failed, so the book button can put its text back. */
public interface VoteFailureListener {
    void onVoteFailed();
}
