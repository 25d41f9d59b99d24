// Stand-in for Branch's BranchUniversalObject (io.branch.sdk.android, which no registry here serves),
// under the minified name the app uses. Branch's link service cannot be had, so a link is the
// web address that the link's own properties give ($canonical_url, else $desktop_url).
package tu;

import android.content.Context;

import wu.b_2;

/** The content a deep link points at: canonical identifier, title, description and image. */
public class a_2 {
    /** Canonical identifier (the path of the content, such as "referral/42"). */
    public String b;
    /** Title shown in link previews. */
    public String d;
    /** Description shown in link previews. */
    public String e;
    /** Image address shown in link previews. */
    public String f;
    /** Content index mode (1 public). */
    public int h;
    /** Local index mode (1 public). */
    public int j;

    /** A builder of the link to this content with the given link properties. */
    public LinkBuilder a(Context context, b_2 linkProperties) {
        return new LinkBuilder(this, linkProperties);
    }

    /** Told the link once it is made (Branch's link-create listener). */
    public interface LinkCreateListener {
        void h(String url);
    }

    /** Makes the link at once (c) or for a listener (b). */
    public static final class LinkBuilder {
        public final a_2 content;
        public final b_2 linkProperties;

        public LinkBuilder(a_2 content, b_2 linkProperties) {
            this.content = content;
            this.linkProperties = linkProperties;
        }

        /** The link: the $canonical_url control parameter, else $desktop_url, else null. */
        public String c() {
            String url = linkProperties.f.get("$canonical_url");
            return url != null ? url : linkProperties.f.get("$desktop_url");
        }

        /** Makes the link and tells the listener. */
        public void b(LinkCreateListener listener) {
            listener.h(c());
        }
    }
}
