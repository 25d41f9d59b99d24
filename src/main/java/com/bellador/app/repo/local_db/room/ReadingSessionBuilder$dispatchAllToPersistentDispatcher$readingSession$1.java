/*
 * Gson TypeToken subclass that captures ReadingSessionRequest as a type for deserialising
 * reading-session JSON.
 */
package com.bellador.app.repo.local_db.room;

import com.bellador.app.model.api.request.reading_session.ReadingSessionRequest;
import com.google.gson.reflect.TypeToken;

public final class ReadingSessionBuilder$dispatchAllToPersistentDispatcher$readingSession$1 extends TypeToken<ReadingSessionRequest> {
}
