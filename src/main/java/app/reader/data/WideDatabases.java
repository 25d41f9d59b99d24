package app.reader.data;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;

import com.bellador.reader.repo.database.WideReaderDatabase;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.storage.UserDirectoriesKt;

public abstract class WideDatabases {
	/**
	 * Opens the user's wide reader database inside the user's "WideDB" directory.
	 *
	 * @param context - android context
	 * @param userID  - user ID
	 */
	public static WideReaderDatabase openDatabase(Context context, String userID) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(userID, "userID");
		// One file per user, so different users never share settings.
		File userDir = UserDirectoriesKt.getDirectory(context, userID, "WideDB");
		String path = "belladorReaderWide.room";
		File databaseFile = new File(userDir, path);
		// Room gets the application context, so the database keeps no reference to an activity.
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
		// Each call builds a new database instance that the caller must close. A downgrade wipes
		// the file, and an upgrade with no path through these migrations makes Room fail to open
		// it.
		return Room.databaseBuilder(applicationContext, WideReaderDatabase.class, databaseFile.getPath())
				.allowMainThreadQueries()
				.fallbackToDestructiveMigrationOnDowngrade()
				.addMigrations(WideReaderDatabase.firstMigration,
						WideReaderDatabase.secondMigration,
						WideReaderDatabase.thirdMigration,
						WideReaderDatabase.fourthMigration,
						WideReaderDatabase.fifthMigration,
						WideReaderDatabase.sixthMigration,
						WideReaderDatabase.seventhMigration,
						WideReaderDatabase.eighthMigration,
						WideReaderDatabase.ninthMigration
				).build();
	}

	/**
	 * Saves the current reader settings to the wide database in the activity's view model scope.
	 *
	 * @param activity is the book running activity
	 */
	public static void launchSaveSettings(ReaderActivity activity, String userID) {
		xw.f_2.h(
				ViewModelKt.getViewModelScope(activity.getViewModel()),
				null,
				0,
				new SaveSettingsCoroutine(activity, userID, null),
				3);
	}
}
