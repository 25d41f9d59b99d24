package callback;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.MemberPreference;
import com.bellador.reader.model.db.ReaderSettings;
import com.bellador.reader.repo.database.WideReaderDatabase;

import java.util.ArrayList;

import app.account.UserSessionManager;
import app.reader.data.WideDatabases;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a startup request; kind 0 (the only one) takes the reader settings this device keeps
 * on the server (member preference "readerpref_" + device id, written by
 * StartupHelper.saveReaderSettings) and stores them as the signed-in user's one settings row,
 * marked synced. A failed request, an empty answer or a value that does not parse changes nothing.
 */
public final class ResultCallback implements Callback<ArrayList<MemberPreference>> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ArrayList<MemberPreference>> call, Response<ArrayList<MemberPreference>> response) {
        ArrayList<MemberPreference> preferences = response.body();
        if (kind != 0 || !response.isSuccessful() || preferences == null || preferences.isEmpty()) {
            return;
        }
        ReaderSettings settings = preferences.get(0).createReaderSettings();
        Context context = MainApplication.appContext;
        AppUser user = UserSessionManager.getCurrentUser();
        if (settings == null || context == null || user == null) {
            return;
        }
        WideReaderDatabase database = WideDatabases.openDatabase(context, String.valueOf(user.getId()));
        try {
            database.getReaderSettingsDao().deleteAll();
            database.getReaderSettingsDao().insert(settings);
        } finally {
            database.close();
        }
    }

    @Override
    public void onFailure(Call<ArrayList<MemberPreference>> call, Throwable t) {
    }
}
