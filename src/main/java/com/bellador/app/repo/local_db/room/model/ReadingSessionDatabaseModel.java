/*
 * Room entity for the reading_session table, storing a payload string and timestamp.
 */
package com.bellador.app.repo.local_db.room.model;

import androidx.room.Entity;

@Entity(tableName = "reading_session")
public final class ReadingSessionDatabaseModel {

    public String payload = "";

    public long timestamp;

}
