// Stand-in for a media session task under its minified name (a library internal not served under
// this name): it runs nothing beyond holding its owner, session and kind.
package u3;

public final class m_2 implements Runnable {
    public final Object owner;
    public final Object session;
    public final int kind;

    public m_2(Object owner, Object session, int kind) {
        this.owner = owner;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
