/*
 * Carries three untyped slots that each method casts to the types it needs, so an instance only
 * works with the methods that match how it was filled. The int constructor covers a few fixed
 * cases, one of them reflective lookups on AutoCompleteTextView, and the three-argument
 * constructor takes the slots directly. Methods that share slots work in pairs. a and b pass
 * objects in and out, while getWidth, getHeight and f size a layout from a button in third. The
 * two key methods keep redispatched events in second, and the two session methods keep pending
 * sessions in first and the active one in second.
 */
package app.audiobook.dao;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import collections.v0_2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import h.y0_2;

import java.lang.reflect.AccessibleObject;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.dispatch4.f0_2;

import np.r0_2;

/**
 * Holder of three loosely typed values; what they mean depends on how the instance was built
 * and on which of its methods is used.
 */
public final class KeyEventHandler implements c2.d_2, dn.h_2, ty.r_2 {
    public Object first;
    public Object second;
    public Object third;

    /**
     * Case 3 sets two empty lists, 6 clears all slots, and 7 and 8 leave the slots at their
     * defaults. Any other value takes the reflective path below, which throws
     * UnsupportedClassVersionError on API 29 or later before touching AutoCompleteTextView.
     */
    public KeyEventHandler(int i) throws NoSuchMethodException {
        if (i == 3) {
            first = Collections.emptyList();
            second = Collections.emptyList();
            return;
        }
        if (i == 6) {
            first = null;
            second = null;
            third = null;
            return;
        }
        if (i == 7 || i == 8) {
            return;
        }
        first = null;
        second = null;
        third = null;
        checkApiLevel();
        // Each hidden method stays unset when it is missing
        try {
            // getDeclaredMethod finds a method of any visibility declared on AutoCompleteTextView
            // itself, and setAccessible lets it be invoked anyway. The third lookup uses
            // getMethod, which finds only public methods, including inherited ones.
            AccessibleObject declaredMethod = AutoCompleteTextView.class
                    .getDeclaredMethod("doBeforeTextChanged");
            first = declaredMethod;
            declaredMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
        try {
            AccessibleObject declaredMethod = AutoCompleteTextView.class
                    .getDeclaredMethod("doAfterTextChanged");
            second = declaredMethod;
            declaredMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
        try {
            AccessibleObject method = AutoCompleteTextView.class
                    .getMethod("ensureImeVisible", boolean.class);
            third = method;
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
    }

    public KeyEventHandler(Object third, Object first, Object second) {
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public KeyEventHandler() {
    }

    public static void checkApiLevel() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    @Override
    public final boolean a(Object o) {
        // Objects of type xi.b_2 get their c().a flag set here and cleared in b, so the flag shows
        // whether the object last went through a or through b.
        if (o instanceof xi.b_2) {
            ((xi.b_2) o).c().a = true;
        }
        ((xi.c_2) second).j(o);
        return ((c2.d_2) third).a(o);
    }

    @Override
    public final Object b() {
        // An object from third is reused when there is one. Only when third gives null is first
        // asked to create one, and that is logged at verbose level under FactoryPools.
        Object o = ((c2.d_2) third).b();
        if (o == null) {
            o = ((xi.a_2) first).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(o.getClass()));
            }
        }
        if (o instanceof xi.b_2) {
            ((xi.b_2) o).c().a = false;
        }
        return o;
    }

    @Override
    public final void c(ry.o_2 node, int depth) {
    }

    @Override
    public final void d(ry.o_2 node, int depth) {
        // Only nodes of type ry.j_2 are tested: third decides, with first as the reference
        // element, whether the node is added to second. c is empty, so only this method acts on
        // nodes.
        if (node instanceof ry.j_2) {
            ry.j_2 element = (ry.j_2) node;
            if (((ty.q_2) third).a((ry.j_2) first, element)) {
                ((ty.d_2) second).add(element);
            }
        }
    }

    public final r0_2 buildNameCodeAddress() {
        String missing;
        // Each missing property adds its name to the message. For example, first and second null
        // with third set gives "Missing required properties: name code".
        if ((String) first == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if ((String) second == null) {
            missing = missing.concat(" code");
        }
        if ((Long) third == null) {
            missing = a0.c_2.m(missing, " address");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new r0_2((String) first, (String) second, (Long) third);
    }

    @Override
    public final ViewGroup.LayoutParams f() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) third;
        // A width or height of 0 becomes -2, ViewGroup.LayoutParams.WRAP_CONTENT; any other value,
        // including -1 for MATCH_PARENT, is passed through.
        return new ViewGroup.LayoutParams(button.o == 0 ? -2 : button.o,
                button.p != 0 ? button.p : -2);
    }

    public final oo.i_2 buildHmacKey() throws GeneralSecurityException {
        oo.m_2 parameters = (oo.m_2) first;
        if (parameters != null) {
            hn.l_2 keyBytes = (hn.l_2) second;
            if (keyBytes != null) {
                // Building fails unless the parameters and key material agree on size, and unless
                // an ID is given exactly when the variant is not the no-prefix one.
                if (parameters.b != keyBytes.z()) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                oo.l_2 noPrefix = oo.l_2.e;
                if (parameters.d != noPrefix && (Integer) third == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (parameters.d == noPrefix && (Integer) third != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                oo.l_2 variant = parameters.d;
                uo.a_2 outputPrefix;
                // The output prefix is empty for the no-prefix variant. Otherwise it is five
                // bytes: a marker byte, 1 for variant b and 0 for c or d, then the ID big-endian.
                // So ID 258 with variant b gives 01 00 00 01 02.
                if (variant == noPrefix) {
                    outputPrefix = uo.a_2.a(new byte[0]);
                } else if (variant != oo.l_2.d && variant != oo.l_2.c) {
                    if (variant != oo.l_2.b) {
                        throw new IllegalStateException("Unknown HmacParameters.Variant: " + ((oo.m_2) first).d);
                    }
                    outputPrefix = uo.a_2.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) third).intValue()).array());
                } else {
                    outputPrefix = uo.a_2.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) third).intValue()).array());
                }
                return new oo.i_2((oo.m_2) first, outputPrefix);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    @Override
    public final int getHeight() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) third;
        // A value of -1 (MATCH_PARENT) takes first's height, 0 or -2 (WRAP_CONTENT) takes
        // second's, and any other value is used as a fixed size. getWidth does the same with the
        // width field.
        if (button.p == -1) {
            return ((dn.h_2) first).getHeight();
        }
        if (button.p != 0 && button.p != -2) {
            return button.p;
        }
        return ((dn.h_2) second).getHeight();
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) third).i;
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) third).h;
    }

    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) third;
        if (button.o == -1) {
            return ((dn.h_2) first).getWidth();
        }
        if (button.o != 0 && button.o != -2) {
            return button.o;
        }
        return ((dn.h_2) second).getWidth();
    }

    public final boolean handleKeyEvent(KeyEvent event) {
        // An event we redispatched ourselves is not handled again
        if (((HashSet) second).remove(event)) {
            return false;
        }
        // When there are responders, each one gets the event and a callback built from this
        // handler, and true is returned at once whatever they later decide. When there are none,
        // the event goes straight to onUnhandledKeyEvent.
        if (((zu.j_2[]) first).length > 0) {
            yh.e_2 callbackBuilder = new yh.e_2(this, event);
            zu.j_2[] responders = (zu.j_2[]) first;
            for (zu.j_2 responder : responders) {
                responder.a(event, new y0_2(callbackBuilder, 0));
            }
        } else {
            onUnhandledKeyEvent(event);
        }
        return true;
    }

    public final void failPendingSessions(Exception e, boolean z) {
        // Drops the active session and empties the pending set. Each session that was in the set
        // then gets k with code 1 when z is true, or 3 otherwise, plus the exception.
        second = null;
        v0_2 sessions = v0_2.y((Set) first);
        ((Set) first).clear();
        co.a_2 iterator = sessions.listIterator(0);
        while (iterator.hasNext()) {
            v3.d_2 session = (v3.d_2) iterator.next();
            session.k(z ? 1 : 3, e);
        }
    }

    public final void onUnhandledKeyEvent(KeyEvent event) {
        Object delegate = third;
        // The event is redispatched through d only when third exists and its e rejects the event.
        // It is first added to second, so if d routes it back into handleKeyEvent, that call
        // removes it and returns false. If it is still in the set afterwards, it never came back,
        // and that is logged.
        if ((zu.k_2) delegate != null && !((zu.k_2) delegate).e(event)) {
            ((HashSet) second).add(event);
            ((zu.k_2) third).d(event);
            if (((HashSet) second).remove(event)) {
                Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager");
            }
        }
    }

    public final void enqueueSession(v3.d_2 session) {
        ((Set) first).add(session);
        // Only one session is handled at a time
        if ((v3.d_2) second != null) {
            return;
        }
        // The new session becomes active. Its request is stored on it, and message 0 is posted to
        // the session's handler, carrying a fresh counter value, the elapsed-realtime clock and
        // the request.
        second = session;
        v3.u_2 request = session.b.d();
        session.y = request;
        Handler handler = session.s;
        int ignored = f0_2.a;
        handler.obtainMessage(0, new v3.b_2(z3.r_2.c.getAndIncrement(), true, SystemClock.elapsedRealtime(), request))
                .sendToTarget();
    }
}
