/*
 * Turns HCE connection events into calls on one registered HceSessionCallback, gated by the open
 * flag and timestamps held in HceSessionState. register attaches this listener through
 * HceConnectionCallback and unregister detaches it. Events should arrive only between the two
 * calls, because the callback field is used directly and is null after unregister. An open event
 * passes only when the last opening is over two seconds old, and a close or reader-info event
 * passes only while the session is open. On close, an unlock statistic is reported once a device
 * snapshot is emitted.
 */
package app.hce;

import android.content.Context;
import android.util.Log;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback;
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener;
import com.selbevia.origo.api.OrigoMobileKeysException;
import com.selbevia.origo.api.OrigoReaderConnectionInfoType;
import com.selbevia.origo.api.HceSessionState;
import com.selbevia.origo.statistics.EventReporter;
import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.ble.UnlockEvent;
import com.selbevia.origo.statistics.ble.UnlockEventType;

import java.util.List;

import cipher.BlockCipher;
import endpoints.EndpointStore;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import snapshot.DeviceSnapshot;

/**
 * Listens for HCE connection events and forwards them to a registered
 * {@link HceSessionCallback}.
 */
public class HceConnectionManager implements HceConnectionListener {
    private static final String logTag = "";

    /**
     * The open flag and the opened and closed times live in the object returned by
     * HceSessionState.getInstance(), not in this manager.
     */
    private HceSessionState session;
    private HceSessionCallback callback;
    private HceConnectionCallback connectionCallback;
    private Context context;
    private EventReporter statistics;

    /**
     * Creates a new HceConnectionManager with the specified Android context.
     *
     * @param context Context of the application or activity using the HceConnectionManager.
     */
    public HceConnectionManager(final Context context) {
        this.context = context;
        session = HceSessionState.getInstance();
        connectionCallback = new HceConnectionCallback(context);
        // The reporter is read once here, so a reporter set on the session later would not reach
        // this field.
        statistics = session.getStatistics();
    }

    // True when more than two seconds have passed since the time stored in the session.
    private boolean isSessionStale() {
        // Example: opened at 10000 ms and now 11500 ms gives 1500, which is not stale; at 12001 ms
        // the difference is 2001, which is stale.
        return System.currentTimeMillis() - session.getOpenedAt() > 2000L;
    }

    /**
     * Register callback to receive NFC/HCE events
     *
     * @param callback Object to receive HceSessionCallback events
     */
    public void register(HceSessionCallback callback) {
        this.callback = callback;
        connectionCallback.registerReceiver(this);
    }

    /**
     * Unregister the callback receiver.
     */
    public void unregister() {
        callback = null;
        connectionCallback.unregisterReceiver();
    }

    @Override
    public void onHceSessionOpened() {
        // Repeated open events within two seconds of the last opening count once, with no callback
        // and no UNLOCK report.
        if (isSessionStale()) {
            session.setOpen(true);
            session.setOpenedAt(System.currentTimeMillis());
            callback.onHceSessionOpened();
            statistics.reportEventType(StatisticsEvent.EventType.UNLOCK);
        }
    }

    @Override
    public void onHceSessionClosed(int errorCode) {
        // Only the first of close or session-info after an opening is handled, since both clear
        // the open flag.
        if (session.isOpen()) {
            session.setOpen(false);
            session.setClosedAt(System.currentTimeMillis());
            // Endpoint ids are read now, not when the snapshot arrives later.
            List<String> endpointIds = EndpointStore.getIds();
            DeviceSnapshot deviceSnapshot = new DeviceSnapshot(context);
            // The snapshot is started before the caller is notified, and its result reaches the
            // statistics report through observe() below.
            deviceSnapshot.start();
            callback.onHceSessionClosed(errorCode);
            deviceSnapshot.observe().subscribe(new Observer<DeviceSnapshot>() {
                private final int[] key = {};

                // Decodes an encoded string; each int carries two chars.
                private String decode(int[] data, int length) {
                    char[] block = new char[4];
                    char[] chars = new char[data.length << 1];
                    int[] keyCopy = key.clone();
                    // Each step reads data[index] and data[index + 1] and yields four chars, so
                    // data must have even length; the result is cut to length chars.
                    for (int index = 0; index < data.length; index += 2) {
                        block[0] = (char) (data[index] >> 16);
                        block[1] = (char) data[index];
                        int next = index + 1;
                        block[2] = (char) (data[next] >> 16);
                        block[3] = (char) data[next];
                        BlockCipher.process(block, keyCopy, false);
                        int offset = index << 1;
                        chars[offset] = block[0];
                        chars[offset + 1] = block[1];
                        chars[offset + 2] = block[2];
                        chars[offset + 3] = block[3];
                    }
                    return new String(chars, 0, length);
                }

                @Override
                public final void onNext(DeviceSnapshot snapshot) {
                    try {
                        // A report needs both the snapshot and the endpoint info; if getting the
                        // info throws OrigoMobileKeysException, no event is reported and the
                        // failure is logged with the exception message instead.
                        statistics.reportEvent(
                                new UnlockEvent(UnlockEventType.fromOpeningType(null), null,
                                        endpointIds, snapshot, session.getMobileKeys().getEndpointInfo()));
                    } catch (OrigoMobileKeysException exception) {
                        Log.e(logTag, decode(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35).intern()
                                + exception.getMessage());
                    }
                }

                @Override
                public final void onComplete() {
                }

                @Override
                public final void onError(Throwable error) {
                }

                @Override
                public final void onSubscribe(Disposable disposable) {
                }
            });
        }
    }

    @Override
    public void onHceSessionInfo(ReaderConnectionInfoType connectionInfoType) {
        if (session.isOpen()) {
            session.setOpen(false);
            session.setClosedAt(System.currentTimeMillis());
            // The reader info is converted to the Origo type before forwarding, and no statistic
            // is reported on this path.
            callback.onReaderConnectionInfo(OrigoReaderConnectionInfoType
                    .fromConnectionInfoType(connectionInfoType));
        }
    }
}
