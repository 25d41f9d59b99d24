/*
 * Bundles several unrelated callbacks behind one kind code. apply_2 either wraps a Throwable in a
 * SynchronizationException or maps a database or cursor to a long, boolean, context list or byte
 * array. h switches SDK features on by kind, including crash-report uploads and periodic sampling.
 * g rebuilds a serialized AES-EAX key, and a converts one state type to another. Kind 10 chains
 * into kind 12 by creating a fresh instance for the row mapping.
 */
package app.instrument;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import app.audiobook3.a1_2;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import nj.i1_2;
import nj.v0_2;

import np.l1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.t1_2;

import yi.f0_2;
import yi.h0_2;
import yi.i0_2;
import yi.p0_2;

public final class DispatchCallback
   implements m3.p_2, nj.x_2, e.b_2, ek.h_2, nk.i_2, on.m_2, fn.j_2,
      com.google.android.material.textfield.a0_2, com.google.crypto.tink.internal.e_2 {

   /**
    * Selects the branch in apply_2, h and invoke; each of these methods treats kinds it does not
    * list as its default case.
    */
   public final int kind;

   public DispatchCallback(int kind) {
      this.kind = kind;
   }

   public DispatchCallback(EmulatorCheckJob job, j3.v_2 eventQueue, s3.h_2 metricSet, int kind) {
      this.kind = kind;
   }

   /**
    * Disabled does nothing. Enabling installs an rj.b_2 wrapper around the current default
    * handler. Then, if CrashShield is on, it queues stored reports for upload and sets sj.a_2.b.
    */
   private static void enableCrashShield(boolean enabled) {
      if (enabled) {
         synchronized (rj.b_2.b) {
            yi.w_2 sdk = yi.w_2.a;
            if (p0_2.b()) {
               on.f_2.R();
            }
            // A non-null rj.b_2.c means a wrapper is already installed, so only a warning is
            // logged instead of wrapping the wrapper. The check and the install share the rj.b_2.b
            // lock, so concurrent callers cannot both install.
            if (rj.b_2.c != null) {
               Log.w("rj.b", "Already enabled!");
            } else {
               Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
               Thread.setDefaultUncaughtExceptionHandler(rj.b_2.c = new rj.b_2(defaultUncaughtExceptionHandler));
            }
         }
         nj.a0_2 crashShieldFeatures = nj.a0_2.a;
         if (nj.a0_2.b(nj.y_2.CrashShield)) {
            zt.f_2.e = true;
            if (p0_2.b() && !i1_2.z()) {
               File reportDir = bj.d_2.b();
               File[] files;
               // A missing directory and a failed listing both become an empty array, so the loop
               // runs zero times.
               if (reportDir == null) {
                  files = new File[0];
               } else {
                  files = reportDir.listFiles(new a1_2(6));
                  if (files == null) {
                     files = new File[0];
                  }
               }
               ArrayList requests = new ArrayList<>();
               int length = files.length;
               int index = 0;
               while (index < length) {
                  File file = files[index];
                  index++;
                  pj.c_2 report = ao.c_2.F(file);
                  // Only reports passing a() are sent. Each becomes a request to the instruments
                  // path under yi.w_2.b(), with a yi.d_2 callback holding that report.
                  if (report.a()) {
                     JSONObject object = new JSONObject();
                     // A JSONException skips only this file's request; the other files still go
                     // out.
                     try {
                        object.put("crash_shield", report.toString());
                        String ignored = yi.c0_2.j;
                        requests.add(vv.c_2.t(null,
                              String.format("%s/instruments", Arrays.copyOf(new Object[]{yi.w_2.b()}, 1)),
                              object, new yi.d_2(report, 3)));
                     } catch (JSONException e1) {
                     }
                  }
               }
               // The batch is built and run asynchronously only if at least one request exists, so
               // an empty directory sends nothing.
               if (!requests.isEmpty()) {
                  f0_2 batch = new f0_2(requests);
                  String ignored = yi.c0_2.j;
                  nj.m_2.h(batch);
                  new yi.d0_2(batch).executeOnExecutor(yi.w_2.d(), new Void[0]);
               }
            }
            sj.a_2.b = true;
         }
         nj.a0_2 threadCheckFeatures = nj.a0_2.a;
         nj.a0_2.b(nj.y_2.ThreadCheck);
      }
   }

   /**
    * Rewraps an on.a_2 state as an on.c_2 carrying the same a value; any other state is returned
    * unchanged.
    */
   @Override
   public on.d_2 a(on.d_2 state) {
      int ignored = MaskableFrameLayout.g;
      if (state instanceof on.a_2) {
         on.a_2 legacyState = (on.a_2) state;
         state = new on.c_2(legacyState.a);
      }
      return state;
   }

   /**
    * The argument's type follows kind: a Throwable for 8 and 9, an SQLiteDatabase for 10, and a
    * Cursor otherwise. A mismatch throws ClassCastException.
    */
   @Override
   public Object apply_2(Object o) {
      int kind = this.kind;
      Long noValue = null;
      boolean nonEmpty = true;
      switch (kind) {
         // Kinds 8 and 9 never return; they rethrow the cause with a message naming what timed
         // out.
         case 8: {
            Throwable e1 = (Throwable) o;
            ek.c_2 ignored = nk.k_2.g;
            throw new SynchronizationException("Timed out while trying to acquire the lock.", e1);
         }
         case 9: {
            Throwable e1 = (Throwable) o;
            ek.c_2 ignored = nk.k_2.g;
            throw new SynchronizationException("Timed out while trying to open db.", e1);
         }
         case 10: {
            SQLiteDatabase database = (SQLiteDatabase) o;
            ek.c_2 ignored = nk.k_2.g;
            // The join keeps only contexts with at least one event row, and DISTINCT collapses a
            // context with many events into one row. The column order must match the indexes kind
            // 12 reads.
            return nk.k_2.q(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                  new String[0]), new DispatchCallback(12));
         }
         case 11: {
            Cursor cursor = (Cursor) o;
            ek.c_2 ignored = nk.k_2.g;
            // An empty result reads as 0 here, whereas kind 13 reports the same case as null.
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
         }
         case 12: {
            Cursor cursor = (Cursor) o;
            ek.c_2 ignored = nk.k_2.g;
            ArrayList contexts = new ArrayList<>();
            while (cursor.moveToNext()) {
               cg.b_2 builder = hk.i_2.a();
               builder.h(cursor.getString(1));
               builder.i(qk.a_2.b(cursor.getInt(2)));
               String extras = cursor.getString(3);
               // Extras are stored as Base64 text and decoded with default flags; a NULL column
               // stays null rather than becoming an empty array.
               builder.d = extras == null ? null : Base64.decode(extras, 0);
               contexts.add(builder.c());
            }
            return contexts;
         }
         case 13: {
            Cursor cursor = (Cursor) o;
            ek.c_2 ignored = nk.k_2.g;
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : noValue;
         }
         case 14:
            // Reports whether a first row exists and leaves the cursor on it.
            return ((Cursor) o).moveToNext();
         case 15: {
            Cursor cursor = (Cursor) o;
            ek.c_2 ignored = nk.k_2.g;
            // Unlike kind 14, this checks the row count without moving the cursor.
            return cursor.getCount() <= 0 ? false : nonEmpty;
         }
         default: {
            Cursor cursor = (Cursor) o;
            ek.c_2 ignored = nk.k_2.g;
            ArrayList chunks = new ArrayList<>();
            int totalLength = 0;
            // Works in two passes: the first sums the lengths so the result is allocated once, and
            // the second copies each blob at a running offset. Blobs of 3 and 5 bytes give an
            // 8-byte array with the second blob at offset 3. No rows give an empty array.
            while (cursor.moveToNext()) {
               byte[] blob = cursor.getBlob(0);
               chunks.add(blob);
               totalLength += blob.length;
            }
            byte[] joined = new byte[totalLength];
            int offset = 0;
            for (int i = 0; i < chunks.size(); i++) {
               byte[] chunk = (byte[]) chunks.get(i);
               System.arraycopy(chunk, 0, joined, offset, chunk.length);
               offset += chunk.length;
            }
            return joined;
         }
      }
   }

   @Override
   public void b(Exception e1) {
   }

   @Override
   public void c(Object o) {
      yi.o_2 response = (yi.o_2) o;
      int ignored = LoginButton.z;
   }

   /**
    * Checks, in this order, the type URL, the proto parse, the version, the key size, the IV size
    * and the output prefix. The first failure throws.
    */
   @Override
   public ho.b_2 g(com.google.crypto.tink.internal.v_2 serialization) throws GeneralSecurityException {
      com.google.crypto.tink.internal.t_2 protoSerialization = (com.google.crypto.tink.internal.t_2) serialization;
      com.google.crypto.tink.internal.n_2 ignored = io.l_2.a;
      if (!protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
         throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
      }
      try {
         so.r_2 key = so.r_2.G(protoSerialization.c, com.google.crypto.tink.shaded.protobuf.t_2.a());
         if (key.E() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
         }
         io.j_2 variant = io.j_2.d;
         int keySize = key.C().size();
         // Only 16, 24 or 32 bytes pass. A 20-byte key throws InvalidAlgorithmParameterException,
         // which is a GeneralSecurityException subtype.
         if (keySize != 16 && keySize != 24 && keySize != 32) {
            String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                  Integer.valueOf(keySize));
            throw new InvalidAlgorithmParameterException(message);
         }
         int ivSize = key.D().B();
         if (ivSize != 12 && ivSize != 16) {
            String message = String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                  Integer.valueOf(ivSize));
            throw new GeneralSecurityException(message);
         }
         // The tag size is not read from the key; it is always 16.
         int tagSize = 16;
         t1_2 outputPrefixType = protoSerialization.e;
         // Ordinal 1 selects io.j_2.b, and ordinals 2 and 4 share io.j_2.c. Ordinal 3 keeps the
         // default io.j_2.d. Ordinal 0 or any other value is rejected.
         switch (outputPrefixType.ordinal()) {
            case 1:
               variant = io.j_2.b;
               break;
            case 2:
               variant = io.j_2.c;
               break;
            case 3:
               break;
            case 4:
               variant = io.j_2.c;
               break;
            default:
               throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.b());
         }
         io.k_2 parameters = new io.k_2(keySize, ivSize, tagSize, variant);
         cg.h_2 builder = new cg.h_2(5);
         builder.b = parameters;
         uo.a_2 keyBytes = uo.a_2.a(key.C().q());
         builder.c = new hn.l_2(keyBytes, 3);
         builder.d = protoSerialization.f;
         return builder.e();
      } catch (InvalidProtocolBufferException e1) {
         throw new GeneralSecurityException("Parsing AesEaxcKey failed");
      }
   }

   /**
    * What happens depends on kind. For kinds 0, 2, 3 and the default, a false argument does
    * nothing.
    */
   @Override
   public void h(boolean enabled) {
      int kind = this.kind;
      int i = 0;
      switch (kind) {
         case 0:
            // Sends a GET for cloudbridge settings, with the path built from that endpoint and
            // yi.w_2.b(); bj.c_2(0) handles the reply.
            if (enabled) {
               i0_2 behavior = i0_2.APP_EVENTS;
               try {
                  if (false) {
                     // lets the JSONException handler below compile
                     throw (JSONException) null;
                  }
                  bj.c_2 callback = new bj.c_2(0);
                  yi.c0_2 request = new yi.c0_2(null, tw.m_2.A("/cloudbridge_settings", yi.w_2.b()), null, h0_2.GET,
                        callback);
                  hh.a_2 ignored = v0_2.d;
                  yi.w_2.i(behavior);
                  request.d();
               } catch (JSONException e1) {
                  hh.a_2 ignored = v0_2.d;
                  l1_2.z(e1);
                  yi.w_2.i(behavior);
               }
            }
            return;
         case 1: {
            String ignored = hj.b_2.a;
            if (enabled) {
               cj.d_2 instance = cj.d_2.a;
               // The flag is written only when sj.a_2.b(cj.d_2.class) returns false, and any
               // Throwable goes to sj.a_2.a instead of propagating. The false branch mirrors this.
               if (!sj.a_2.b(cj.d_2.class)) {
                  try {
                     cj.d_2.f.set(true);
                  } catch (Throwable e1) {
                     sj.a_2.a(e1, cj.d_2.class);
                  }
               }
            } else {
               cj.d_2 instance = cj.d_2.a;
               if (!sj.a_2.b(cj.d_2.class)) {
                  try {
                     cj.d_2.f.set(false);
                  } catch (Throwable e1) {
                     sj.a_2.a(e1, cj.d_2.class);
                  }
               }
            }
            return;
         }
         case 2:
            enableCrashShield(enabled);
            return;
         case 3:
            if (enabled) {
               yi.w_2 sdk = yi.w_2.a;
               // Uses the same preconditions and listing as the crash-shield upload, but filters
               // with a1_2(7) and sends one error_reports batch.
               if (p0_2.b() && !i1_2.z()) {
                  File reportDir = bj.d_2.b();
                  File[] files;
                  if (reportDir == null) {
                     files = new File[0];
                  } else {
                     files = reportDir.listFiles(new a1_2(7));
                     if (files == null) {
                        files = new File[0];
                     }
                  }
                  ArrayList reports = new ArrayList<>();
                  int length = files.length;
                  int index = 0;
                  while (index < length) {
                     File file = files[index];
                     index++;
                     tj.a_2 report = new tj.a_2();
                     String name = file.getName();
                     report.a = name;
                     // A file whose JSON fails to load, or that lacks error_message, leaves
                     // report.b null and is dropped; an absent timestamp becomes 0.
                     JSONObject object = bj.d_2.i(name);
                     if (object != null) {
                        report.c = object.optLong("timestamp", 0L);
                        report.b = object.optString("error_message", null);
                     }
                     if (report.b != null && report.c != null) {
                        reports.add(report);
                     }
                  }
                  // Sorting before the cut decides which 1000 reports survive when there are more;
                  // the callback still gets the full list.
                  kotlin.collections.CollectionsKt.sortWith(reports, new rj.a_2(1));
                  JSONArray array = new JSONArray();
                  // sends at most 1000 reports
                  for (; i < reports.size() && i < 1000; i++) {
                     array.put(reports.get(i));
                  }
                  bj.d_2.k("error_reports", array, new yi.d_2(reports, 4));
               }
            }
            return;
         default:
            // Under the class lock, getAndSet lets startup run only while the flag is unset. The
            // first call may run qj.c_2.a() and schedules qj.a_2.d every 500 ms starting at once;
            // later calls skip.
            if (enabled) {
               AtomicBoolean enabledFlag = qj.c_2.a;
               Class<qj.c_2> detectorClass = qj.c_2.class;
               synchronized (detectorClass) {
                  if (!sj.a_2.b(detectorClass)) {
                     try {
                        if (!qj.c_2.a.getAndSet(true)) {
                           yi.w_2 sdk = yi.w_2.a;
                           if (p0_2.b()) {
                              qj.c_2.a();
                           }
                           int ignoredValue = qj.a_2.a;
                           if (!sj.a_2.b(qj.a_2.class)) {
                              try {
                                 qj.a_2.b.scheduleAtFixedRate(qj.a_2.d, 0L, 500, TimeUnit.MILLISECONDS);
                              } catch (Throwable e2) {
                                 sj.a_2.a(e2, qj.a_2.class);
                              }
                           }
                        }
                     } catch (Throwable e1) {
                        sj.a_2.a(e1, detectorClass);
                     }
                  }
               }
            }
            return;
      }
   }

   /**
    * Both kinds only need a non-null listener; getClass throws NullPointerException on null and
    * has no other effect.
    */
   @Override
   public void invoke(Object o) {
      int kind = this.kind;
      AudioBookDao listener = (AudioBookDao) o;
      switch (kind) {
         case 0: {
            listener.getClass();
            return;
         }
         default: {
            listener.getClass();
            return;
         }
      }
   }
}
