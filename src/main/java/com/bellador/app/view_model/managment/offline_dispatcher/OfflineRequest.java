/*
 * Room entity stored in table offline_request, one row per request with its type code, URL, body,
 * query map, failed count and uid. toString builds a single-line summary of every field, for
 * logging.
 */
package com.bellador.app.view_model.managment.offline_dispatcher;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Map;

@Entity(tableName = "offline_request")
public final class OfflineRequest {
    /**
     * Room assigns the id on insert while it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int type;
    public String url = "";
    public String body = "";
    public int failed;
    /**
     * Room can persist this raw Map only through a registered type converter.
     */
    public Map queries;
    public String uid = "";

    @Override
    public final String toString() {
        long id = this.id;
        int type = this.type;
        String url = this.url;
        String body = this.body;
        int failed = this.failed;
        Map queries = this.queries;
        String uid = this.uid;
        // Null url, body, queries or uid print as "null".
        StringBuilder sb = new StringBuilder("Request(id=");
        sb.append(id);
        sb.append(" type=");
        sb.append(type);
        sb.append(" url=");
        sb.append(url);
        sb.append(" body=");
        sb.append(body);
        sb.append(" failed=");
        sb.append(failed);
        sb.append(" queries=");
        sb.append(queries);
        sb.append(" uid=");
        sb.append(uid);
        sb.append(")");
        return sb.toString();
    }
}
