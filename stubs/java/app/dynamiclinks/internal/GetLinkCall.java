// Stand-in for Firebase Dynamic Links' lookup call (firebase-dynamic-links, not served by the registries here): the link to
// look up and the connection it goes through.
package app.dynamiclinks.internal;

public final class GetLinkCall {
    public final Object connector;
    public final String link;

    public GetLinkCall(Object connector, String link) {
        this.connector = connector;
        this.link = link;
    }
}
