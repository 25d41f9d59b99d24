/*
 * Manages the signed-in user's node under "notifications" in the realtime database. attachListener
 * does nothing without a user id. Otherwise it runs detachListener first, writes null to the
 * user's node, and on success hands the node to an ActionLambda, with failures going to
 * CardValidCallback. detachListener builds a ValueRegistration key from the holder stored in
 * listener, marks matching registrations zombied under the registry lock, and schedules a
 * RegistrationTask on the node's repository. The static instance and the listener field are the
 * state shared by the two calls.
 */
package app.notifications3;

import com.bellador.app.model.common.AppUser;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.dbcore.ValueRegistration;
import app.dbcore.ZombieRegistry;
import app.dbquery.DatabaseQuery;
import app.dbquery.RealtimeDatabase;
import app.dbquery.RegistrationTask;
import app.dbview.QuerySpec;

import app.account.UserSessionManager;

import app.callbacks3.ActionLambda;

import app.init.CallbackAdapter;

import app.ui.rate.CardValidCallback;

public final class NotificationManager2 {
    public static NotificationManager2 instance;
    public NotificationListenerHolder listener;

    public final void attachListener() {
        UserSessionManager session = UserSessionManager.instance;
        AppUser user = session.loadUser();
        // Returns early for a missing user or a user without an id. The checkNotNull below relies
        // on loadUser returning a user again.
        if ((user != null ? user.getId() : null) == null) {
            return;
        }
        // Detaching first sends every attach call through the same teardown before the node is
        // written.
        detachListener();
        DatabaseQuery reference = RealtimeDatabase.getInstance("https://realtime-store.example/").getReference().child("notifications");
        AppUser currentUser = session.loadUser();
        Intrinsics.checkNotNull(currentUser);
        DatabaseQuery childRef = reference.child(String.valueOf(currentUser.getId()));
        // The null write happens first. Its success and failure are handled asynchronously by the
        // listeners attached to the Task.
        Task task = childRef.setValue(null);
        ActionLambda action = new ActionLambda(19, this, childRef);
        task.addOnSuccessListener(new CallbackAdapter(3, action)).addOnFailureListener(new CardValidCallback(this, 20));
    }

    public final void detachListener() {
        AppUser user = UserSessionManager.instance.loadUser();
        Long id;
        if (user != null) {
            id = user.getId();
        } else {
            id = null;
        }
        // Nothing is detached when there is no user id, or when no holder has been stored in
        // listener.
        if (id != null) {
            DatabaseQuery reference = RealtimeDatabase.getInstance("https://realtime-store.example/").getReference()
                    .child("notifications").child(id.toString());
            NotificationListenerHolder holder = listener;
            if (holder != null) {
                // Drop the registrations tracked for this user's node before unregistering the listener.
                ValueRegistration key = new ValueRegistration(reference.repository, holder, new QuerySpec(reference.path, reference.params));
                ZombieRegistry registry = ZombieRegistry.instance;
                // The list lookup and the zombify steps all run under the registrations map's lock.
                synchronized (registry.registrations) {
                    List list = (List) registry.registrations.get(key);
                    if (list != null && !list.isEmpty()) {
                        // For a default query, entries are visited from last to first, and only
                        // the first entry seen for each query spec is zombied. Otherwise only entry 0
                        // is zombied.
                        if (key.querySpec.isDefault()) {
                            HashSet set = new HashSet();
                            // Example: for specs A, B, A at indexes 0 to 2, index 2 (A) is
                            // zombied, index 1 (B) is zombied, and index 0 (A) is skipped because
                            // A is already in the set.
                            for (int i = list.size() - 1; i >= 0; i--) {
                                ValueRegistration item = (ValueRegistration) list.get(i);
                                if (!set.contains(item.querySpec)) {
                                    set.add(item.querySpec);
                                    item.zombied.set(true);
                                }
                            }
                        } else {
                            ((ValueRegistration) list.get(0)).zombied.set(true);
                        }
                    }
                }
                // Scheduled whenever a holder exists, even when the registry had no list for the
                // key.
                reference.repository.scheduleNow(new RegistrationTask(reference, key, 0));
            }
        }
    }
}
