/*
 * BroadcastReceiver that, once registerScreenReceiver has run on the stored context, watches two
 * intent actions and calls listener.onScreenOff when an incoming action matches the string
 * decodeString builds in onReceive. isScreenOn asks PowerManager for the screen state, looking the
 * service up by a name that decodeString also produces. decodeString maps pairs of characters
 * through decodeTable using CharCodec grid positions. The static nextState and lastState counters
 * are shared the same way as in the other classes, and their parity picks branches.
 */
package com.selbevia.origo.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import codec.CharCodec;

public final class ScreenOffReceiver extends BroadcastReceiver {
    private static int nextState = 1;
    private static int lastState;
    /**
     * decodeKey is passed to CharCodec as the grid size, and decodeTable is indexed by
     * CharCodec.getIndex results; the static block sets both once.
     */
    private static char decodeKey;
    private static char[] decodeTable;

    static {
        decodeTable = new char[]{};
        decodeKey = (char) 5;
    }

    private final ScreenOffListener listener;

    /**
     * Used for registration and the PowerManager lookup; onReceive ignores this field and uses its
     * own context parameter.
     */
    private Context context;

    public interface ScreenOffListener {
        void onScreenOff();
    }

    public ScreenOffReceiver(ScreenOffListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public final void registerScreenReceiver() {
        Context context = this.context;
        IntentFilter intentFilter = new IntentFilter();
        // The length and key for each decodeString call come from these platform calls made with
        // fixed arguments, mixed with constants.
        int i1 = -View.MeasureSpec.getSize(0);
        int i2 = i1 & 0x1f;
        int i3 = -(-(i1 | 0x1f));
        int i4 = -KeyEvent.getDeadChar(0, 0);
        int i5 = 69 - ((i4 | 0xffffffff) & ~(i4 & ~0));
        intentFilter.addAction(decodeString("",
                ((i2 | i3) << 1) - (i3 ^ i2), (byte) (~i5 + ((i5 & ~0) << 1))).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i6 = -(-(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int i7 = -android.os.Process.getGidForName("");
        intentFilter.addAction(decodeString("",
                31 - ~-(~i6 & ~0 | i6 & 0) - 1 - 1, (byte) (30 - ~-(~i7 & ~0 | i7 & 0) - 1 - 0 - 1)).intern());
        // Registration comes after both addAction calls so the filter is complete before any
        // broadcast can arrive.
        context.registerReceiver(this, intentFilter);
        int next = nextState;
        int i8 = (next ^ 0x7e) + ((next & 0x7e) << 1);
        // nextState + 126 - 1 gives lastState = nextState + 125; an even sum returns.
        int i9 = (i8 & ~0) + (i8 | 0xffffffff);
        lastState = i9 % 128;
        if ((i9 % 2 != 0 ? 77 : 18) == 18) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string by substituting its characters pairwise through the lookup table.
    private static String decodeString(String s, int length, byte key) {
        // When s is null, chars stays null, so only a length of 0, which reads no characters, gets
        // through.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        char[] table = decodeTable;
        char gridSize = decodeKey;
        // result is sized by length, not by s, so s needs at least length characters or an index
        // read throws ArrayIndexOutOfBoundsException.
        char[] result = new char[length];
        // An odd length decodes the last character on its own by subtracting key, then shrinks
        // length so the loop below sees only whole pairs: length 5 gives result[4] = chars[4] -
        // key, then pairs (0,1) and (2,3).
        if (length % 2 != 0) {
            int i2 = nextState + 121;
            lastState = i2 % 128;
            int i3 = i2 % 2;
            length--;
            result[length] = (char) (chars[length] - key);
        }
        if (length > 1) {
            int i2 = lastState + 47;
            nextState = i2 % 128;
            int i3 = i2 % 2;
            for (int i4 = 0; (i4 < length ? 1 : 0) == 1; i4 += 2) {
                int i5 = nextState + 3;
                lastState = i5 % 128;
                char first;
                char second;
                if (i5 % 2 != 0) {
                    first = chars[i4];
                    second = chars[i4 << 1];
                    if (first == second) {
                        result[i4] = (char) (first - key);
                        result[i4 + 1] = (char) (second - key);
                        continue;
                    }
                } else {
                    // Two equal characters skip the table and each just has key subtracted.
                    first = chars[i4];
                    second = chars[i4 + 1];
                    if ((first == second ? 0 : 1) != 1) {
                        result[i4] = (char) (first - key);
                        result[i4 + 1] = (char) (second - key);
                        continue;
                    }
                }
                // Otherwise each character is placed in a gridSize grid as a row and column, and
                // the pair's relative position picks one of three rules.
                int row1 = CharCodec.getRow(first, gridSize);
                int column1 = CharCodec.getColumn(first, gridSize);
                int row2 = CharCodec.getRow(second, gridSize);
                int column2 = CharCodec.getColumn(second, gridSize);
                // Same column: both rows are moved by CharCodec.shift, the column is kept, and the
                // new cells are read from table.
                if (column1 == column2) {
                    int i6 = lastState + 57;
                    nextState = i6 % 128;
                    int i7 = i6 % 2;
                    int shifted1 = CharCodec.shift(row1, gridSize);
                    int shifted2 = CharCodec.shift(row2, gridSize);
                    int index1 = CharCodec.getIndex(shifted1, column1, gridSize);
                    int index2 = CharCodec.getIndex(shifted2, column2, gridSize);
                    result[i4] = table[index1];
                    result[i4 + 1] = table[index2];
                } else if ((row1 == row2 ? 0 : 1) != 1) {
                    int shifted1 = CharCodec.shift(column1, gridSize);
                    int shifted2 = CharCodec.shift(column2, gridSize);
                    int index1 = CharCodec.getIndex(row1, shifted1, gridSize);
                    int index2 = CharCodec.getIndex(row2, shifted2, gridSize);
                    result[i4] = table[index1];
                    result[i4 + 1] = table[index2];
                } else {
                    // Different row and column: each character keeps its own row and takes the
                    // other's column.
                    int index1 = CharCodec.getIndex(row1, column2, gridSize);
                    int index2 = CharCodec.getIndex(row2, column1, gridSize);
                    result[i4] = table[index1];
                    result[i4 + 1] = table[index2];
                }
            }
        }
        return new String(result);
    }

    /**
     * nextState + 105 sets lastState, and its parity picks which of two decodeString calls
     * supplies the system service name.
     */
    public final boolean isScreenOn() {
        int i1 = nextState + 105;
        lastState = i1 % 128;
        Context context;
        String s;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            context = this.context;
            int i2 = -(-TextUtils.lastIndexOf("", '0', 0));
            int i3 = i2 & 6;
            int size = View.MeasureSpec.getSize(0);
            int i4 = size | 0x49;
            int i5 = i4 << 1;
            int i6 = -(~(size & 0x49) & i4);
            s = decodeString("", i3 + (i2 ^ 6 | i3), (byte) (((i5 | i6) << 1) - (i6 ^ i5)));
        } else {
            context = this.context;
            s = decodeString("", TextUtils.lastIndexOf("", 'P', 0) + 40,
                    (byte) (45 << View.MeasureSpec.getSize(0)));
        }
        // The service found under the decoded name is cast to PowerManager, so the name must
        // resolve to that service or the cast throws ClassCastException.
        boolean isScreenOn = ((PowerManager) context.getSystemService(s.intern())).isScreenOn();
        int next = nextState;
        int i2 = next & 0x13;
        int i3 = -(-(next ^ 0x13 | i2));
        // i4 is (next & 0x13) + (next | 0x13), which equals nextState + 19; an even sum returns
        // the screen state.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        lastState = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) != 1) {
            return isScreenOn;
        }
        try {
            int i5 = 42 / 0;
            return isScreenOn;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int last = lastState;
        int i1 = (last & 0x46) + (last | 0x46);
        // nextState = lastState + 70 - 1, that is lastState + 69.
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        nextState = i2 % 128;
        int i3 = i2 % 2;
        // Intents delivered here need an action, because equals is called on the result of
        // getAction().
        String action = intent.getAction();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The decoded length and key come from the signs of these two platform values, mixed with
        // the constant 0x20.
        int i4 = -(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i5 = i4 & 0x20;
        long uptimeMillis = SystemClock.uptimeMillis();
        int i6 = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        if ((action.equals(decodeString("",
                ((i4 | 0x20) & ~i5) + (i5 << 1), (byte) (((i6 | 0x20) << 1) - ~-(i6 & ~0x20 | ~i6 & 0x20) - 1)).intern())
                ? 51 : 50) == 51) {
            // The listener runs only for the matching action; other actions change only the
            // counters.
            int next = nextState;
            int i7 = next & 0x69;
            int i8 = i7 + (next ^ 0x69 | i7);
            lastState = i8 % 128;
            int i9 = i8 % 2;
            this.listener.onScreenOff();
            int current = lastState;
            int i10 = (current & 0x33) + (current | 0x33);
            nextState = i10 % 128;
            int i11 = i10 % 2;
        }
        int current = lastState;
        int i7 = current & 0x3f;
        int i8 = -(-(current | 0x3f));
        // Runs for every intent, matching or not: nextState = lastState + 63, since (x&63) +
        // (x|63) = x + 63.
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        nextState = i9 % 128;
        int i10 = i9 % 2;
    }
}
