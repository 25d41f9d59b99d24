package callbacks;

/**
 * Marks the pause-period screen as the owner of the period rows. The rows' binding casts it back
 * to that screen, so the type carries no methods.
 */
public interface PeriodSelectedListener {
}
