package connectivity;

/** The social-connections screen under the name its activity uses; the rows know it as app.ui.social's. */
public interface SocialConnectionHost extends app.ui.social.SocialConnectionHost {
}
