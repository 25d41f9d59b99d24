package app.ui.social;

/**
 * Marks the screen that lists the account's social connections. Each row keeps it and casts it
 * back to that screen when tapped, so the type carries no methods.
 */
public interface SocialConnectionHost {
}
