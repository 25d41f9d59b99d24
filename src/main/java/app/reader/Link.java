/*
 * Pairs a link kind with a label and, for kind 1, a host and a secure flag. toString builds a URL
 * only for kind 1.
 */
package app.reader;

public final class Link {
    public final int kind;
    public String host;
    public String label;
    public boolean secure;

    /**
     * The no-argument form yields kind 0, with the fixed label "UNFOUND", no host, and secure
     * false.
     */
    public Link() {
        this.kind = 0;
        this.label = "UNFOUND";
    }

    public Link(String host, String label, boolean secure) {
        this.kind = 1;
        this.host = host;
        this.label = label;
        this.secure = secure;
    }

    @Override
    public final String toString() {
        // Kind 1 gives "http" or "https" plus "://" and the host. Any other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 1: {
                return "http" + (this.secure ? "s" : "") + "://" + host;
            }
            default:
                return super.toString();
        }
    }

}
