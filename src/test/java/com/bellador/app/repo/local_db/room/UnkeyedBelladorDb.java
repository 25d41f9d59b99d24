package com.bellador.app.repo.local_db.room;

import android.content.Context;

import androidx.room.Room;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A test's BelladorDB, opened at the path LocalBookStore.buildDatabase uses but without its SQLCipher key: that key
 * comes from the native secrets library, a gate that stays shut here. Closed after the test.
 */
public final class UnkeyedBelladorDb extends ExternalResource {
    public BelladorDB db;

    @Override
    protected void before() {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "42");
        dir.mkdir();
        db = Room.databaseBuilder(context, BelladorDB.class, new File(dir, "BelladorDb.room").getPath())
                .allowMainThreadQueries().build();
    }

    @Override
    protected void after() {
        db.close();
    }
}
