/*
 * Declares a second Room database holding only reader settings, at schema version 10, with one
 * abstract DAO getter that WideReaderDatabase_Impl implements. Its static fields are
 * WideReaderDatabaseHolder steps and two SchemaMigration objects, all created once at class load.
 */
package com.bellador.reader.repo.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.billing.ReaderSettingsDao;

import com.bellador.reader.model.db.ReaderSettings;

import app.reader.data.SchemaMigration;

import w6.VersionStepA;
import w6.VersionStepB;
import w6.VersionStepC;
import w6.VersionStepW;
import w6.VersionStepX;
import w6.VersionStepY;
import w6.VersionStepZ;
import w6.WideReaderDatabaseHolder;

/**
 * exportSchema false means Room writes no schema JSON for this database, so there is no exported
 * history to check migrations against.
 */
@Database(
    entities = {ReaderSettings.class},
    version = 10,
    exportSchema = false
)
public abstract class WideReaderDatabase extends RoomDatabase {

    // Same pattern as in BookDatabase: the cast null only picks the constructor, with the step
    // types in the same order as BookDatabase's 14 to 20, while the numbers here run from 23 to
    // 29.
    public static final WideReaderDatabaseHolder migration23To24 = new WideReaderDatabaseHolder(23, (VersionStepC) null);
    public static final WideReaderDatabaseHolder migration24To25 = new WideReaderDatabaseHolder(24, (VersionStepY) null);
    public static final WideReaderDatabaseHolder migration25To26 = new WideReaderDatabaseHolder(25, (VersionStepB) null);
    public static final WideReaderDatabaseHolder migration26To27 = new WideReaderDatabaseHolder(26, (VersionStepX) null);
    public static final WideReaderDatabaseHolder migration27To28 = new WideReaderDatabaseHolder(27, (VersionStepW) null);
    public static final WideReaderDatabaseHolder migration28To29 = new WideReaderDatabaseHolder(28, (VersionStepA) null);
    public static final WideReaderDatabaseHolder migration29To30 = new WideReaderDatabaseHolder(29, (VersionStepZ) null);
    // The steps WideDatabases opens the file with, 1 to 2 up to 9 to 10.
    public static final WideReaderDatabaseHolder firstMigration = new WideReaderDatabaseHolder(1);
    public static final WideReaderDatabaseHolder secondMigration = new WideReaderDatabaseHolder(2);
    public static final WideReaderDatabaseHolder thirdMigration = new WideReaderDatabaseHolder(3);
    public static final WideReaderDatabaseHolder fourthMigration = new WideReaderDatabaseHolder(4);
    public static final WideReaderDatabaseHolder fifthMigration = new WideReaderDatabaseHolder(5);
    public static final WideReaderDatabaseHolder sixthMigration = new WideReaderDatabaseHolder(6);
    public static final WideReaderDatabaseHolder seventhMigration = new WideReaderDatabaseHolder(7);
    public static final WideReaderDatabaseHolder eighthMigration = new WideReaderDatabaseHolder(8);
    public static final WideReaderDatabaseHolder ninthMigration = new WideReaderDatabaseHolder(9);
    // The two instances differ only in the int passed, 0 and 1.
    public static final SchemaMigration typeConverterZero = new SchemaMigration(0);
    public static final SchemaMigration typeConverterOne = new SchemaMigration(1);

    // WideReaderDatabase_Impl creates this DAO on the first call and returns the same one
    // afterwards.
    public abstract ReaderSettingsDao getReaderSettingsDao();
}
