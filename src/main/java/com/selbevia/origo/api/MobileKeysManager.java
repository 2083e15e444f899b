/*
 * Wraps a mobile-keys API object in a process-wide singleton that also holds app state and
 * forwards usage, lifecycle and error events to a statistics reporter. A caller gets the instance
 * from getInstance and calls initialize first: it stores the context, configures the API and
 * builds the reporter, and it must run before getMobileKeys so that the key wrapper gets a
 * context. getMobileKeys builds its wrapper lazily and then caches it.
 * getReaderConnectionController builds a new wrapper on every call. Log texts and device details
 * come from decodeString, which reads a static byte table filled once by the static initializer.
 * Almost every method also steps two static guard counters that all instances and threads share
 * without locking; each step is taken modulo 128, so the counters stay between 0 and 127.
 */
package com.selbevia.origo.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import usage.SessionEndEvent;
import usage.SessionStartEvent;
import usage.UserActionEvent;
import lifecycle.AppStartedEvent;
import lifecycle.EndpointConnectedEvent;
import lifecycle.ErrorEvent;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.selbevia.origo.OrigoMobileKeysImpl;
import com.selbevia.origo.api.ble.BleReaderConfig;
import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsReporter;
import com.selbevia.origo.statistics.StatisticsReporterImpl;

public final class MobileKeysManager {
    // Guard counters updated on every call; some parities deliberately raise runtime exceptions.
    static int guardState = 1;
    /**
     * Log tag for every error this class writes; it is set in the static initializer after the
     * tables are filled.
     */
    private static final String TAG;
    static int guardCounter;
    /**
     * Source data for decodeString, assigned by initTables; each decoded character is built from
     * one entry plus the previous character.
     */
    private static byte[] encodedTable;
    private static short[] shortTable;
    /**
     * baseKey is added to a decoded string's first character, shiftKey is added to the requested
     * length, and keyOffset is added to the start index to give the table position.
     */
    private static int baseKey, shiftKey, keyOffset;
    /**
     * volatile so that getInstance's double-checked locking publishes a fully built instance to
     * other threads.
     */
    private static volatile MobileKeysManager instance;
    /**
     * Null until initialize runs; getMobileKeys passes it into the key wrapper, so a wrapper built
     * earlier gets a null context.
     */
    private Context context;
    private SharedPreferences preferences;
    /**
     * Null until initialize builds it without a MobileKeysException; each report method checks for
     * null, so events sent before then are dropped.
     */
    private StatisticsReporter statistics;
    private String deviceInfo, applicationKey;
    private long startTime, lastUpdate;
    private boolean ready, connected;
    private MobileKeysApi mobileKeysApi;
    /**
     * Cached wrapper from getMobileKeys; it stays null while the API has no MobileKeys, so
     * creation is tried again on the next call.
     */
    private OrigoMobileKeysImpl mobileKeysImpl;

    static {
        // The tables must be filled before any decodeString call, and the constructor reached
        // through getInstance makes one.
        initTables();
        TAG = MobileKeysManager.class.getSimpleName();
        // Worked start: 1 + 6 - 1 = 6, so guardCounter starts at 6, and since 6 is even the
        // initializer finishes normally.
        int next = guardState + 6 - 1;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes a string from the encoded table.
    private static String decodeString(int firstChar, short delta, int length, int start, byte mask) {
        StringBuilder builder = new StringBuilder();
        int shift = shiftKey;
        // Adding shiftKey (77) maps a requested length of -78 to -1, which marks that the real
        // length is stored in the table; any other length n gives n + 77 characters.
        int count = length + shift;
        boolean fromTable = count == -1;
        if (fromTable) {
            byte[] table = encodedTable;
            if (table != null) {
                // The byte cast wraps the stored length plus 77 into -128..127, so a large stored
                // value can turn negative and give an empty result.
                count = (byte) (table[keyOffset + start] + shift);
            } else {
                count = (short) (shortTable[keyOffset + start] + shift);
            }
        }
        if (count > 0) {
            // Decoding walks the table backwards from the far end of the segment, which is start
            // plus keyOffset plus count minus 2.
            int index = start + count - 2 + keyOffset;
            if (fromTable) {
                int next = guardCounter + 101;
                guardState = next % 128;
                // When the length came from the table, the start entry holds that length, so the
                // walk is moved up one place and stops before the length byte.
                index++;
            }
            // The first character does not come from the table; it is firstChar plus baseKey,
            // narrowed to a 16-bit char.
            char current = (char) (firstChar + baseKey);
            builder.append(current);
            for (int position = 1; position < count; position++) {
                byte[] table = encodedTable;
                if (table != null) {
                    // Each later character is the previous one plus (entry + delta) XOR mask;
                    // compound assignment narrows the sum back to char, so it wraps modulo 65536.
                    current += (byte) (table[index] + delta) ^ mask;
                } else {
                    current += (short) (shortTable[index] + delta) ^ mask;
                    int next = guardCounter + 91;
                    guardState = next % 128;
                }
                // Stepping down means count - 1 entries are read after the first character, which
                // ends the walk at the segment's lowest index.
                index--;
                builder.append(current);
                int next = guardState + 79;
                guardCounter = next % 128;
            }
        }
        // A count of zero or less skips both branches and returns an empty string.
        return builder.toString();
    }

    /**
     * Both strings are set to empty first so they are never null; deviceInfo is then replaced with
     * a decoded, interned value, while applicationKey stays empty until initialize.
     */
    public MobileKeysManager(MobileKeysApi mobileKeysApi) {
        this.applicationKey = "";
        this.deviceInfo = "";
        this.mobileKeysApi = mobileKeysApi;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int positionSign = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
        // Each argument is a fixed constant offset by a framework call, and the result is
        // interned, so every instance shares one String object for this value.
        this.deviceInfo = decodeString(positionSign + 0x33bcc5b6,
                (short) (-(ViewConfiguration.getScrollDefaultDelay() >> 16) - 14),
                TextUtils.lastIndexOf("", '0', 0, 0) - 77,
                KeyEvent.getDeadChar(0, 0) + 0xe94ec56b,
                (byte) (0x30 - AndroidCharacter.getMirror('0'))).intern();
    }

    /**
     * Joins manufacturer, model, a decoded segment, the OS release and the API version. A null version is replaced
     * with a decoded default, so the text "null" never appears in its place.
     */
    public static String buildDeviceInfo(String apiVersion) {
        int counter = guardCounter;
        guardState = (counter + 0x6d) % 128;
        if (apiVersion == null) {
            guardState = (counter + 0x69) % 128;
            int pressDelay = -(ViewConfiguration.getLongPressTimeout() >> 16);
            int pressShift = ViewConfiguration.getLongPressTimeout() >> 16;
            float complexValue = TypedValue.complexToFloat(0);
            int complexSign = -(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
            apiVersion = decodeString(pressDelay + 0x33bcc5d9, (short) (pressShift + 0x5e), complexSign - 78,
                    -(ViewConfiguration.getPressedStateDuration() >> 16) + 0xe94ec591,
                    (byte) Drawable.resolveOpacity(0, 0)).intern();
            guardState = (guardCounter + 0x49) % 128;
        }
        int scrollShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int elapsedSign = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int childPosition = -ExpandableListView.getPackedPositionChild(0L);
        int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        // Format is manufacturer|model|, then the decoded segment with the OS release appended
        // directly after it with no separator, then | and the API version.
        String result = Build.MANUFACTURER + '|' + Build.MODEL + '|'
                + decodeString(scrollShift + 0x33bcc5c5, (short) (elapsedSign - 62), childPosition - 79,
                        flingShift + 0xe94ec598,
                        (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()
                + Build.VERSION.RELEASE + '|' + apiVersion;
        int next = guardCounter + 0x17;
        guardState = next % 128;
        if (next % 2 == 0) {
            int trap = 87 / 0;
        }
        return result;
    }

    /**
     * Lazily creates the single instance around the library's API singleton; the second null check
     * inside the lock stops two threads that both saw null from building two managers.
     */
    public static MobileKeysManager getInstance() {
        if (instance == null) {
            synchronized (MobileKeysManager.class) {
                if (instance == null) {
                    instance = new MobileKeysManager(MobileKeysApi.getInstance());
                }
            }
        }
        return instance;
    }

    public final String getApplicationKey() {
        int counter = guardCounter;
        int next = counter + 0x53;
        guardState = next % 128;
        String s = applicationKey;
        if (next % 2 == 0) {
            int trap = 18 / 0;
        }
        guardState = (counter + 0x3b) % 128;
        return s;
    }

    public final StatisticsReporter getStatistics() {
        int counter = guardCounter;
        int next = counter + 0x7d;
        guardState = next % 128;
        StatisticsReporter statisticsReporter = statistics;
        if (next % 2 == 0) {
            int trap = 16 / 0;
        }
        guardState = (counter + 0x2f) % 128;
        return statisticsReporter;
    }

    public final long getLastUpdate() {
        int next = guardState + 0xb;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            return lastUpdate;
        }
        throw null;
    }

    public final long getStartTime() {
        int counter = guardCounter;
        int next = counter + 0x47;
        guardState = next % 128;
        long l = startTime;
        if (next % 2 == 0) {
            int trap = 39 / 0;
        }
        next = counter + 0x49;
        guardState = next % 128;
        if (next % 2 != 0) {
            return l;
        }
        throw null;
    }

    /**
     * Returns the cached wrapper, building it on the first call that finds the API already has
     * MobileKeys; callers must handle a null result before initialization.
     */
    public final OrigoMobileKeys getMobileKeys() {
        int counter = (guardState + 89) % 128;
        guardCounter = counter;
        if (mobileKeysImpl == null) {
            guardState = (counter + 0x71) % 128;
            MobileKeys mobileKeys = mobileKeysApi.getMobileKeys();
            OrigoMobileKeysImpl origoMobileKeysImpl = null;
            // Without MobileKeys from the API, origoMobileKeysImpl stays null, so null is cached
            // and the next call tries again.
            if (mobileKeys != null) {
                origoMobileKeysImpl = new OrigoMobileKeysImpl(mobileKeys, context);
                guardState = (guardCounter + 0x27) % 128;
            } else {
                int next = guardCounter + 0x79;
                guardState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                guardState = (guardCounter + 0x1f) % 128;
            }
            // The wrapper is cached before endpoint info is added, so even when that step fails it
            // is kept and returned without endpoint info.
            mobileKeysImpl = origoMobileKeysImpl;
            if (origoMobileKeysImpl != null) {
                try {
                    // Copies the library endpoint info into the app type and attaches this
                    // manager's deviceInfo before storing it on the wrapper.
                    OrigoEndpointInfo origoEndpointInfo = new OrigoEndpointInfo(origoMobileKeysImpl.getMobileKeys().getEndpointInfo());
                    origoEndpointInfo.setDeviceInfo(deviceInfo);
                    mobileKeysImpl.setOrigoEndpointInfo(origoEndpointInfo);
                    guardState = (guardCounter + 0x2d) % 128;
                    guardState = (guardCounter + 0x3b) % 128;
                } catch (MobileKeysException exception) {
                    int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int timeoutSign = actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1;
                    // The failure is only logged, with the exception message after a decoded
                    // prefix; the method still returns the wrapper.
                    Log.e(TAG, decodeString(touchSlop + 0x33bcc5eb, (short) (timeoutSign - 38),
                            -ImageFormat.getBitsPerPixel(0) - 79, TextUtils.getTrimmedLength("") + 0xe94ec5dd,
                            (byte) View.resolveSize(0, 0)).intern() + exception.getMessage());
                }
            } else {
                guardState = (guardCounter + 0x3b) % 128;
            }
        }
        OrigoMobileKeysImpl result = mobileKeysImpl;
        int next = guardState + 0x51;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 90 / 0;
        }
        return result;
    }

    /**
     * Synchronized on the instance; each call wraps the API's current controller in a new
     * BleReaderManager, or returns null when the API gives none.
     */
    public final synchronized BleReaderManager getReaderConnectionController() {
        guardCounter = (guardState + 0x17) % 128;
        ReaderConnectionController readerConnectionController = mobileKeysApi.getReaderConnectionController();
        if (readerConnectionController == null) {
            int counter = (guardState + 35) % 128;
            guardCounter = counter;
            guardState = (counter + 0x1f) % 128;
            return null;
        }
        BleReaderManager bleReaderManager = new BleReaderManager(readerConnectionController);
        int next = guardCounter + 3;
        guardState = next % 128;
        if (next % 2 == 0) {
            int trap = 63 / 0;
        }
        return bleReaderManager;
    }

    public final String getDeviceInfo() {
        int counter = guardState;
        guardCounter = (counter + 0x67) % 128;
        String s = deviceInfo;
        guardCounter = (counter + 31) % 128;
        return s;
    }

    /**
     * Sends a SessionStartEvent through reportEvent when the reporter exists; the paired
     * reportSessionEnd sends SessionEndEvent the same way.
     */
    public final void reportSessionStart() {
        int next = guardState + 0x69;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 96 / 0;
        }
        if (statistics != null) {
            statistics.reportEvent(new SessionStartEvent());
            guardState = (guardCounter + 0x2d) % 128;
        }
        next = guardCounter + 0xd;
        guardState = next % 128;
        if (next % 2 == 0) {
            int trap = 9 / 0;
        }
    }

    public final void reportSessionEnd() {
        guardCounter = (guardState + 0x63) % 128;
        StatisticsReporter statisticsReporter = statistics;
        if (statisticsReporter != null) {
            statisticsReporter.reportEvent(new SessionEndEvent());
            guardState = (guardCounter + 0xb) % 128;
        }
        int next = guardCounter + 5;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void reportUserAction() {
        guardState = (guardCounter + 67) % 128;
        StatisticsReporter statisticsReporter = statistics;
        if (statisticsReporter != null) {
            statisticsReporter.reportEvent(new UserActionEvent());
            guardCounter = (guardState + 0x31) % 128;
        }
        guardCounter = (guardState + 0x6d) % 128;
    }

    /**
     * Passes the wrapper's endpoint id and the given label to the reporter and records an
     * EndpointConnectedEvent; it does nothing to the reporter when initialize has not built one.
     */
    public final void initStatistics(OrigoMobileKeysImpl origoMobileKeysImpl, String endpointLabel) {
        int next = guardState + 0x6f;
        guardCounter = next % 128;
        try {
            if (statistics != null) {
                // getEndpointInfo can throw OrigoMobileKeysException; the catch logs it, and the
                // label and event below are still set.
                statistics.setEndpointId(origoMobileKeysImpl.getEndpointInfo().getEndpointId());
            }
            if (next % 2 != 0) {
                int trap = 17 / 0;
            }
            guardCounter = (guardState + 9) % 128;
        } catch (OrigoMobileKeysException exception) {
            Log.e(TAG, decodeString(ExpandableListView.getPackedPositionGroup(0L) + 868009452,
                    (short) (Color.alpha(0) - 11),
                    -((android.os.Process.getThreadPriority(0) + 20) >> 6) - 78,
                    -TextUtils.getOffsetAfter("", 0) + 0xe94ec5b0,
                    (byte) (ImageFormat.getBitsPerPixel(0) + 1)).intern() + exception.getMessage());
        }
        // Runs after the try, so the label and connected event are recorded whether or not the
        // endpoint id could be read.
        if (statistics != null) {
            statistics.setEndpointLabel(endpointLabel);
            statistics.addEvent(new EndpointConnectedEvent());
            guardCounter = (guardState + 0x3d) % 128;
        }
        guardState = (guardCounter + 0x29) % 128;
    }

    public final void reportError(String message, MobileKeysException exception) {
        int next = guardCounter + 0x33;
        guardState = next % 128;
        if (next % 2 == 0) {
            int trap = 91 / 0;
        }
        if (statistics != null) {
            statistics.reportEvent(new ErrorEvent(message, exception));
            guardCounter = (guardState + 57) % 128;
        }
        guardState = (guardCounter + 27) % 128;
    }

    /**
     * Must run before the statistics and key methods are useful: it stores the context,
     * preferences and key, then configures the API, and only after that builds the reporter.
     */
    public final void initialize(Context context, OrigoConfig config, BleReaderConfig readerConfig, String applicationKey) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.applicationKey = applicationKey;
        // Builds the API configuration from config's id, description, environment, NFC and network
        // settings plus the shared OrigoEventParameters, and passes the reader configuration from
        // readerConfig.
        mobileKeysApi.initialize(context,
                                 (new ApiConfiguration.Builder()).setApplicationId(config.getApplicationId()).setApplicationDescription(config.getApplicationDescription()).setEnvironment(config.getEnvironment()).setEventParameters(OrigoEventParameters.INSTANCE).setNfcParameters(config.getNfcParameters()).setNetworkParameters(config.getNetworkParameters()).build(), readerConfig.getReaderConfiguration());
        try {
            // The reporter reads the API version from the endpoint info twice, once raw and once
            // inside buildDeviceInfo's string, so the API must already be initialized here.
            statistics = new StatisticsReporterImpl(context, applicationKey, getDeviceInfo(), buildDeviceInfo(mobileKeysApi.getMobileKeys().getEndpointInfo().getMobileKeysAPIVersion()), mobileKeysApi.getMobileKeys().getEndpointInfo().getMobileKeysAPIVersion());
            statistics.verifiedBleOpeningTypes();
            if (statistics != null) {
                statistics.addEvent(new AppStartedEvent(StatisticsEvent.EventType.APP_STARTED));
                guardState = (guardCounter + 41) % 128;
            }
        } catch (MobileKeysException exception) {
            int packedChild = ExpandableListView.getPackedPositionChild(0L);
            int deadChar = KeyEvent.getDeadChar(0, 0);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int positionSign = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            // On MobileKeysException the error is logged with a decoded prefix and the method
            // returns early; statistics keeps its previous value, null on a first call, and no
            // AppStartedEvent is recorded.
            Log.e(TAG, decodeString(packedChild + 0x33bcc5ee, (short) (deadChar + 0x1b), positionSign - 77,
                    -380713604 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (byte) Color.red(0)).intern() + exception.getMessage());
            return;
        }
        guardState = (guardCounter + 91) % 128;
    }

    /**
     * Forwards only the event type to reportEventType, with no event object; it is skipped while
     * statistics is null.
     */
    public final void reportEvent(StatisticsEvent.EventType eventType) {
        int counter = guardCounter;
        int next = counter + 79;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        StatisticsReporter statisticsReporter = statistics;
        if (statisticsReporter != null) {
            int check = counter + 9;
            guardState = check % 128;
            statisticsReporter.reportEventType(eventType);
            if (check % 2 == 0) {
                int trap = 16 / 0;
            }
        }
        guardState = (guardCounter + 0x17) % 128;
    }

    /**
     * Returns the flag last stored by setReady; nothing else in this class changes it.
     */
    public final boolean isReady() {
        int counter = guardState;
        guardCounter = (counter + 119) % 128;
        boolean flag = ready;
        int next = counter + 0x69;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 45 / 0;
        }
        return flag;
    }

    /**
     * Synchronized delegate to the API's own initialized state, separate from the ready and
     * connected flags this class stores.
     */
    public final synchronized boolean isInitialized() {
        int next = guardCounter + 0x37;
        guardState = next % 128;
        if (next % 2 != 0) {
            boolean flag = mobileKeysApi.isInitialized();
            int check = guardCounter + 0x6d;
            guardState = check % 128;
            if (check % 2 == 0) {
                int trap = 66 / 0;
            }
            return flag;
        }
        mobileKeysApi.isInitialized();
        throw null;
    }

    public final boolean isConnected() {
        int next = guardCounter + 69;
        guardState = next % 128;
        boolean flag = connected;
        if (next % 2 == 0) {
            int trap = 42 / 0;
        }
        return flag;
    }

    /**
     * Stores the flag read by isReady; the setters for lastUpdate, startTime and connected
     * likewise only store their values for the matching getters.
     */
    public final void setReady(boolean ready) {
        int next = guardState + 0x77;
        guardCounter = next % 128;
        this.ready = ready;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void setLastUpdate(long lastUpdate) {
        int counter = guardState;
        int next = counter + 0x69;
        guardCounter = next % 128;
        this.lastUpdate = lastUpdate;
        if (next % 2 == 0) {
            guardCounter = (counter + 0x5f) % 128;
            return;
        }
        throw null;
    }

    public final void setStartTime(long startTime) {
        int counter = (guardState + 0x53) % 128;
        guardCounter = counter;
        this.startTime = startTime;
        int next = counter + 65;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void setConnected(boolean connected) {
        int counter = (guardCounter + 0x51) % 128;
        guardState = counter;
        this.connected = connected;
        int next = counter + 109;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Fills the decode table and the three keys; the static initializer calls it before anything
     * else runs, so decodeString always sees these values.
     */
    static void initTables() {
        encodedTable = (new byte[] {
            -60, 3, 9, 15, 21, 8, 15, 18, 15, 13,
            24, 22, -6, 20, 5, 23, 11, -56, -53, -69,
            -28, -34, -24, -19, -32, 43, -36, -26, -88, -48,
            -10, -30, -16, -35, -38, -16, -32, -22, -70, -103,
            -86, -93, -91, -97, -101, -69, -5, 58, 57, 60,
            77, 53, 108, -61, -118, -115, 124, -125, -125, -127,
            -115, 119, -116, -115, -118, 111, -123, -106, 121, -32,
            -15, -31, 10, 4, 14, 19, 6, 81, -57, 10,
            -4, 26, 4, 7, 14, 9, 55, -32, 10, 17,
            0, 28, 13, -7, 16, 24, -6, 41, -20, 5,
            31, 37, -15, 4, 14, 18, -2, 45, -13, 4,
            19, 1, 24, 4, -53, 11, -5, 36, 30, 40,
            45, 32, 107, 28, 38, -38, 31, 57, 63, 11,
            30, 40, 44, 24, 71, -2, 52, 35, -64, -121,
            125, 118, -126, -64, 73, 122, -128, -71, 64, 125,
            -117, -74, 27, 22
        });
        // baseKey, shiftKey and keyOffset are used with decodeString's firstChar, length and start
        // arguments, so the fixed constants passed at each call site depend on these three values.
        baseKey = -868009348;
        shiftKey = 77;
        keyOffset = 380713621;
    }
}
