package app.audiobook.dao;

/**
 * Room DAO of AudioBookDatabase's audio_books and chapters tables. Room's implementation is
 * AudioBookDaoImpl; the queries run through its database, adapters and statements.
 */
public interface AudioBookDao {
}
