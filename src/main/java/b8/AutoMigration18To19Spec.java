package b8;

import androidx.room.migration.AutoMigrationSpec;

/**
 * Spec of BelladorDB's auto-migration from 18 to 19. The step only adds columns with defaults, so
 * nothing runs after it.
 */
public final class AutoMigration18To19Spec implements AutoMigrationSpec {
}
