package app.notifications3;

import com.bellador.app.model.common.AppUser;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import zp.j0_2;

import app.account.UserSessionManager;

import app.callbacks3.ActionLambda;

import app.init.CallbackAdapter;

import app.ui.rate.CardValidCallback;

/**
 * Keeps at most one notifications listener per signed-in user, under "notifications" and the user
 * id.
 */
public final class NotificationManager2 {
    public static NotificationManager2 instance;
    public NotificationListenerHolder listener;

    /**
     * Does nothing without a signed-in user id. Any earlier listener is detached first so
     * registrations don't pile up.
     */
    public final void attachListener() {
        UserSessionManager session = UserSessionManager.instance;
        AppUser user = session.loadUser();
        if ((user != null ? user.getId() : null) == null) {
            return;
        }
        detachListener();
        up.b_2 reference = up.d_2.a("https://realtime-store.example/").b().a("notifications");
        // The user is loaded a second time and must still be signed in here.
        AppUser currentUser = session.loadUser();
        Intrinsics.checkNotNull(currentUser);
        up.b_2 childRef = reference.a(String.valueOf(currentUser.getId()));
        Task task = childRef.c(null);
        ActionLambda action = new ActionLambda(19, this, childRef);
        // ActionLambda gets this manager and the user's child reference for the success path.
        task.addOnSuccessListener(new CallbackAdapter(3, action)).addOnFailureListener(new CardValidCallback(this, 20));
    }

    /**
     * Uses the current user's id. If the user is already signed out, no removal happens.
     */
    public final void detachListener() {
        AppUser user = UserSessionManager.instance.loadUser();
        Long id;
        if (user != null) {
            id = user.getId();
        } else {
            id = null;
        }
        if (id != null) {
            up.b_2 reference = up.d_2.a("https://realtime-store.example/").b()
                    .a("notifications").a(id.toString());
            NotificationListenerHolder holder = listener;
            // A null holder leaves nothing to drop.
            if (holder != null) {
                // Drop the registrations tracked for this user's node before unregistering the listener.
                zp.a_2 key = new zp.a_2(reference.a, holder, new eq.f_2(reference.b, reference.c));
                j0_2 registry = j0_2.b;
                // The list lookup and the h() calls all run under registry.a's lock.
                synchronized (registry.a) {
                    List list = (List) registry.a.get(key);
                    if (list != null && !list.isEmpty()) {
                        // When key.f.b() is true, entries are visited from last to first, and only
                        // the first entry seen for each e() value gets h(). Otherwise only entry 0
                        // gets h().
                        if (key.f.b()) {
                            HashSet set = new HashSet();
                            for (int i = list.size() - 1; i >= 0; i--) {
                                zp.f_2 item = (zp.f_2) list.get(i);
                                if (!set.contains(item.e())) {
                                    set.add(item.e());
                                    item.h();
                                }
                            }
                        } else {
                            ((zp.f_2) list.get(0)).h();
                        }
                    }
                }
                // Runs after the registry lock is released.
                reference.a.l(new up.h_2(reference, key, 0));
            }
        }
    }
}
