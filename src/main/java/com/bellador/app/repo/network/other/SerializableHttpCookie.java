/*
 * Wraps a java.net.HttpCookie so it can travel through Java serialization by writing its fields by
 * hand. writeObject takes the cookie from getCookie and writes eleven values in a fixed order.
 * readObject reads them back in that same order into a new HttpCookie, which getCookie then
 * returns in place of the constructor's cookie.
 */
package com.bellador.app.repo.network.other;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

@Keep
public class SerializableHttpCookie implements Serializable {

    /**
     * Set only by the constructor; being transient, it is not restored on deserialization, so a
     * deserialized instance keeps it null and relies on clientCookie.
     */
    private final transient HttpCookie cookie;
    private transient HttpCookie clientCookie;

    public SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Reads must follow exactly the order and types writeObject uses (name, value, comment,
     * comment URL, domain, long max age, path, port list, int version, secure, discard); changing
     * either method alone makes data written in the old order unreadable.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        clientCookie = new HttpCookie((String) in.readObject(), (String) in.readObject());
        clientCookie.setComment((String) in.readObject());
        clientCookie.setCommentURL((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setMaxAge(in.readLong());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setPortlist((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
        clientCookie.setDiscard(in.readBoolean());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        HttpCookie cookie = getCookie();
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
    }

    /**
     * Prefers clientCookie, which only readObject sets, so a deserialized instance returns the
     * rebuilt cookie and a freshly constructed one returns the cookie it was given.
     */
    public HttpCookie getCookie() {
        HttpCookie bestCookie = cookie;
        if (clientCookie != null)
            bestCookie = clientCookie;
        return bestCookie;
    }
}
