/*
 * Packs many unrelated small jobs into one class: kind records which job an instance serves, and
 * data and count hold that job's state. Constructors pick kind and seed data, then each method
 * casts data to the type its job needs, so calling a method on an instance built for another kind
 * fails with ClassCastException. Jobs include growable long and char buffers, a deduplicating list
 * of linked ReadingSessionDao nodes, a lazily loaded codec table, a reader of length-prefixed
 * integers that tallies bytes consumed, bitmap compression, and building notification actions and
 * media button PendingIntents from a Service.
 */
package app.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.common.util.Assertions;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.caller.CallerInfo;
import app.channel.BoundChannel;
import app.codec.ChapterSelectionJob;
import app.dispatch5.DispatchStatus;
import app.input.PositionedInput;
import app.library.MyLibraryViewModel;
import app.options.DecodeOptions;
import app.profile.ProfileStatView;
import a8.ReadingSessionDao;
import app.resource.ResourceHandle;
import app.resource.bytes.ByteArrayResource;
import app.settings.Settings;
import app.settings.SettingsMode;
import app.tasks.ActionButton;
import app.tasks.CustomCommand;
import app.tasks.SessionHandle;
import app.transcode.Transcoder;
import app.util.ComponentHelper;

import io.flutter.plugin.editing.g_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import app.dispatch4.ByteScratch;
import app.dispatch4.f0_2;

import kotlin.jvm.internal.Intrinsics;
import spans2.SpanFactory;


public final class DataHolder implements ChapterSelectionJob, Transcoder, ProfileStatView, SpanFactory {
	public int count;
	public Object data;
	public int kind;
	
	/**
	 * Picks default state per kind: kind 8 gives JPEG at quality 100 for compressBitmap, kind 13 a
	 * zero count, and any unlisted kind is turned into kind 2.
	 */
	public DataHolder(int kind) {
		this.kind = kind;
		switch (kind) {
			case 4:
				this.data = new ByteScratch(8);
				break;
			case 8:
				this.data = Bitmap.CompressFormat.JPEG;
				this.count = 100;
				break;
			case 9:
				this.data = DispatchStatus.SUCCESS;
				break;
			case 11:
				this.data = SettingsMode.DEFAULT;
				break;
			case 13:
				this.count = 0;
				break;
			case 16:
				this.data = new ReadingSessionDao[6];
				break;
			default:
				// growable long array with room for 32 values
				this.kind = 2;
				this.data = new long[32];
				break;
		}
	}
	
	/**
	 * For kind 15 count starts at -1 so the first appendChar lands at index 0; for kinds other
	 * than 12 and 15 the argument is only the long array's capacity and count stays 0, so the list
	 * starts empty.
	 */
	public DataHolder(int count, int kind) {
		this.kind = kind;
		if (kind == 12) {
			this.count = count;
			this.data = new BoundChannel(this, CallerInfo.create(count, 4, 3, 1));
		} else if (kind == 15) {
			this.data = new char[count];
			this.count = -1;
		} else {
			this.data = new long[count];
		}
	}
	
	public DataHolder(Object data, int count, int kind) {
		this.kind = kind;
		this.data = data;
		this.count = count;
	}
	
	public DataHolder(boolean bl, boolean bl2) {
		this.kind = 3;
		// count becomes 1 when either flag is true and 0 only when both are false.
		this.count = (!bl && !bl2) ? 0 : 1;
	}
	
	public DataHolder(int n, Notification notification) {
		this.kind = 6;
		this.count = n;
		// getClass throws NullPointerException for a null notification, so null is never stored.
		notification.getClass();
		this.data = notification;
	}
	
	public DataHolder(final LayoutConfig data, final int count) {
		this.kind = 0;
		Intrinsics.checkNotNullParameter(data, "node");
		this.data = data;
		this.count = count;
	}
	
	public DataHolder(final Service data) {
		this.kind = 5;
		this.count = 0;
		this.data = data;
	}
	
	public DataHolder(final int count, final int kind, final Object[] data) {
		this.kind = kind;
		this.count = count;
		this.data = data;
	}
	
	public static DataHolder create() {
		return new DataHolder(11);
	}
	
	@Override
	public final MediaCodecInfo getCodecInfo(final int n) {
		// A null table means codecs haven't been listed yet; the first call asks MediaCodecList,
		// with count as its kind argument, and caches the array in data for later calls.
		if ((MediaCodecInfo[]) this.data == null) {
			this.data = new MediaCodecList(this.count).getCodecInfos();
		}
		// An n outside 0 to getCodecCount() - 1 throws ArrayIndexOutOfBoundsException.
		return ((MediaCodecInfo[]) this.data)[n];
	}
	
	public final void appendLong(final long n) {
		// Doubles capacity when full, so a list holding 32 values grows to 64 before storing the
		// 33rd; count is the used size and the array length the capacity.
		if (this.count == ((long[]) this.data).length) {
			this.data = Arrays.copyOf((long[]) this.data, this.count * 2);
		}
		((long[]) this.data)[this.count++] = n;
	}
	
	@Override
	public final Object build() {
		// count is passed as the ImageSpan's vertical alignment.
		return new ImageSpan((Drawable) this.data, this.count);
	}
	
	/**
	 * Walks the chain linked through fallback from the given node and appends each node whose
	 * primaryMap string isn't already held; matching uses String.equals, so a different node with
	 * an equal key is skipped.
	 */
	public final void addIfAbsent(ReadingSessionDao fallback) {
		while (fallback != null) {
			int n = 0;
			int n2;
			while (true) {
				n2 = this.count;
				if (n >= n2) {
					break;
				}
				if (((String) ((ReadingSessionDao[]) this.data)[n].primaryMap).equals((String) fallback.primaryMap)) {
					break;
				}
				++n;
			}
			// n reaching count means no entry matched.
			if (n == n2) {
				if (n2 >= ((ReadingSessionDao[]) this.data).length) {
					// Grows six slots at a time, copying only the count entries in use.
					final ReadingSessionDao[] data = new ReadingSessionDao[(((ReadingSessionDao[]) this.data).length + 6)];
					System.arraycopy((ReadingSessionDao[]) this.data, 0, data, 0, n2);
					this.data = data;
				}
				((ReadingSessionDao[]) this.data)[this.count++] = fallback;
			}
			fallback = (ReadingSessionDao) fallback.fallback;
		}
	}
	
	public final void appendChar(final char c) {
		// count is bumped before the write, so it holds the index of the last char rather than the
		// size.
		final int count = this.count + 1;
		this.count = count;
		if (((char[]) this.data).length <= count) {
			// Grows to twice the length plus one, e.g. a 4-char array becomes 9 once the next
			// index reaches 4.
			final char[] data = new char[((char[]) this.data).length * 2 + 1];
			System.arraycopy((char[]) this.data, 0, data, 0, ((char[]) this.data).length);
			this.data = data;
		}
		((char[]) this.data)[this.count] = c;
	}
	
	public final Settings createResult() {
		return new Settings(this.count, (SettingsMode) this.data);
	}
	
	@Override
	public final boolean perform(View view) {
		((BottomSheetBehavior) this.data).setState(this.count);
		return true;
	}
	
	@Override
	public final boolean isSupported(String s, String s2, MediaCodecInfo.CodecCapabilities mediaCodecInfo$CodecCapabilities) {
		return mediaCodecInfo$CodecCapabilities.isFeatureSupported(s);
	}
	
	@Override
	public final ResourceHandle compressBitmap(final ResourceHandle resource, final DecodeOptions options) {
		Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) this.data;
		Bitmap bitmap = (Bitmap) resource.get();
		int count = this.count;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(compressFormat, count, byteArrayOutputStream);
		// recycle is called only after compress has written every byte of the bitmap taken from
		// this handle.
		resource.recycle();
		return new ByteArrayResource(byteArrayOutputStream.toByteArray());
	}
	
	@Override
	public final boolean isRequired(String s, MediaCodecInfo.CodecCapabilities mediaCodecInfo$CodecCapabilities) {
		return mediaCodecInfo$CodecCapabilities.isFeatureRequired(s);
	}
	
	@Override
	public final int getCodecCount() {
		// Same lazy load as getCodecInfo; whichever runs first fills the cache.
		if ((MediaCodecInfo[]) this.data == null) {
			this.data = new MediaCodecList(this.count).getCodecInfos();
		}
		return ((MediaCodecInfo[]) this.data).length;
	}
	
	@Override
	public final boolean isAvailable() {
		return true;
	}
	
	public final MyLibraryViewModel createCustomAction(SessionHandle session, ActionButton button) {
		final CustomCommand command = button.command;
		final boolean isCustom = command != null && command.commandCode == 0;
		// Only commands with commandCode 0 pass; checkArgument throws IllegalArgumentException
		// otherwise, including for a null command.
		Assertions.checkArgument(isCustom);
		command.getClass();
		final IconCompat icon = IconCompat.e(button.iconResId, (Service) this.data);
		final Intent intent = new Intent("androidx.media3.session.CUSTOM_NOTIFICATION_ACTION");
		intent.setData(session.impl.uri);
		final Service service = (Service) this.data;
		intent.setComponent(new ComponentName(service, service.getClass()));
		intent.putExtra("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION", command.customAction);
		intent.putExtra("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS", command.customExtras);
		// count is bumped per call and used as the request code, so each custom action gets its
		// own PendingIntent instead of updating an earlier one's extras.
		final int count = this.count + 1;
		this.count = count;
		// 134217728 is FLAG_UPDATE_CURRENT; 67108864, FLAG_IMMUTABLE, is added only when f0_2.a is
		// at least 23.
		return new MyLibraryViewModel(icon, button.displayName, PendingIntent.getService((Service) this.data, count, intent, ((f0_2.a >= 23) ? 67108864 : 0) | 134217728));
	}
	
	public final MyLibraryViewModel createAction(SessionHandle session, IconCompat iconCompat, CharSequence charSequence, int n) {
		return new MyLibraryViewModel(iconCompat, charSequence, this.createMediaButtonIntent(session, n));
	}
	
	public final PendingIntent createMediaButtonIntent(SessionHandle session, long n) {
		// media key code matching the player command
		int keyCode;
		// 8 and 9 map to KEYCODE_MEDIA_NEXT, 6 and 7 to PREVIOUS, 3 to STOP, 12 to FAST_FORWARD,
		// 11 to REWIND and 1 to PLAY_PAUSE; anything else gets 0, KEYCODE_UNKNOWN.
		if (n == 8L || n == 9L) {
			keyCode = 87;
		} else if (n == 6L || n == 7L) {
			keyCode = 88;
		} else if (n == 3L) {
			keyCode = 86;
		} else if (n == 12L) {
			keyCode = 90;
		} else if (n == 11L) {
			keyCode = 89;
		} else if (n == 1L) {
			keyCode = 85;
		} else {
			keyCode = 0;
		}
		final Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
		intent.setData(session.impl.uri);
		final Service service = (Service) this.data;
		intent.setComponent(new ComponentName(service, service.getClass()));
		// KeyEvent action 0 is ACTION_DOWN.
		intent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(0, keyCode));
		final int sdkInt = f0_2.a;
		// Play/pause while not playing goes through g_2.c when f0_2.a is at least 26; every other
		// case gets an ordinary service PendingIntent.
		if (sdkInt >= 26 && n == 1L && !session.getPlayer().isPlaying()) {
			return g_2.c((Service) this.data, keyCode, intent);
		}
		// keyCode doubles as request code, so intents for the same key share one PendingIntent.
		return PendingIntent.getService((Service) this.data, keyCode, intent, sdkInt >= 23 ? 67108864 : 0);
	}
	
	public final long getLong(final int n) {
		// Only the first count slots are readable; e.g. index 5 with count 5 throws "Invalid index
		// 5, size is 5".
		if (n >= 0 && n < this.count) {
			return ((long[]) this.data)[n];
		}
		final StringBuilder message = ComponentHelper.newBuilder("Invalid index ", n, ", size is ");
		message.append(this.count);
		throw new IndexOutOfBoundsException(message.toString());
	}
	
	/**
	 * data must be a LinkedHashMap here; synchronized serializes concurrent puts on this holder.
	 */
	public final synchronized void putPattern(final Object o, final Pattern pattern) {
		((LinkedHashMap) this.data).put(o, pattern);
	}
	
	// Reads a variable-length unsigned integer whose leading bits give its byte count.
	public final long readVarInt(PositionedInput input) throws IOException {
		input.readFully(((ByteScratch) this.data).data, 0, 1);
		final int first = ((ByteScratch) this.data).data[0] & 0xFF;
		// A zero first byte has no length marker, so Long.MIN_VALUE is returned and count is not
		// advanced.
		if (first == 0) {
			return Long.MIN_VALUE;
		}
		int mask = 128;
		int extraBytes = 0;
		// Counts zero bits before the first set bit to get the extra byte count: 0x81 stops at
		// once with none, 0x40 after one shift with one. A nonzero byte stops within eight steps,
		// so at most seven more bytes follow.
		while ((first & mask) == 0x0) {
			mask >>= 1;
			++extraBytes;
		}
		// Clears the marker bit and keeps the rest as high bits: 0x81 gives 1, and 0x40 then 0x02
		// gives 0 shifted left 8 plus 2, which is 2.
		long value = first & ~mask;
		input.readFully(((ByteScratch) this.data).data, 1, extraBytes);
		for (int i = 0; i < extraBytes; ++i) {
			value = (value << 8) + (((ByteScratch) this.data).data[i + 1] & 0xFF);
		}
		// count accumulates total bytes consumed across calls.
		this.count += extraBytes + 1;
		return value;
	}
	
	public final void setFlags(int... array) {
		// Starts from 256 and ORs in each flag, so setFlags(1, 4) leaves 261 and an empty call
		// leaves 256.
		this.count = 256;
		for (int length = array.length, i = 0; i < length; ++i) {
			this.count |= array[i];
		}
	}
	
	@Override
	public final String toString() {
		switch (this.kind) {
			default: {
				return super.toString();
			}
			case 15: {
				// Reads count + 1 chars, matching appendChar's last-index count, so an empty
				// buffer (count -1) gives an empty string.
				return new String((char[]) this.data, 0, this.count + 1);
			}
		}
	}
}
