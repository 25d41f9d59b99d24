package app.billing;

/**
 * DAO of the user_positions table. BookDatabase_Impl sets its database and the two halves of its
 * upsert (initAction, upsertionAction).
 */
public final class PageDao extends ReaderBookDao {

    public PageDao() {
        super("user_positions");
    }
}
