package app.hce;

import android.content.Context;
import android.util.Log;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback;
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener;
import com.selbevia.origo.api.OrigoMobileKeysException;
import com.selbevia.origo.api.OrigoReaderConnectionInfoType;
import com.selbevia.origo.api.f_2;
import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.ble.UnlockEventType;

import java.util.List;

import cipher.BlockCipher;
import disposable.Disposable;
import endpoints.EndpointStore;
import reactive.Observer;
import snapshot.DeviceSnapshot;

/**
 * Listens for HCE connection events and forwards them to a registered
 * {@link HceSessionCallback}.
 */
public class HceConnectionManager implements HceConnectionListener {
    private static final String logTag = "";

    private f_2 session;
    private HceSessionCallback callback;
    private HceConnectionCallback connectionCallback;
    private Context context;
    private com.selbevia.origo.statistics.b_2 statistics;

    /**
     * Creates a new HceConnectionManager with the specified Android context.
     *
     * @param context Context of the application or activity using the HceConnectionManager.
     */
    public HceConnectionManager(final Context context) {
        this.context = context;
        session = f_2.e();
        connectionCallback = new HceConnectionCallback(context);
        statistics = session.d();
    }

    // True when more than two seconds have passed since the time stored in the session.
    private boolean isSessionStale() {
        return System.currentTimeMillis() - session.f() > 2000L;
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
        if (isSessionStale()) {
            session.v(true);
            session.x(System.currentTimeMillis());
            callback.onHceSessionOpened();
            statistics.d(StatisticsEvent.EventType.UNLOCK);
        }
    }

    @Override
    public void onHceSessionClosed(int errorCode) {
        if (session.r()) {
            session.v(false);
            session.w(System.currentTimeMillis());
            List endpointIds = EndpointStore.getIds();
            DeviceSnapshot resolveResult = new DeviceSnapshot(context);
            resolveResult.start();
            callback.onHceSessionClosed(errorCode);
            resolveResult.observe().subscribe(new Observer() {
                private final int[] key = {};

                // Decodes an encoded string; each int carries two chars.
                private String decode(int[] data, int length) {
                    char[] block = new char[4];
                    char[] chars = new char[data.length << 1];
                    int[] keyCopy = key.clone();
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
                public final void onNext(Object value) {
                    DeviceSnapshot snapshot = (DeviceSnapshot) value;
                    try {
                        statistics.c(
                                new com.selbevia.origo.statistics.ble.a_2(UnlockEventType.fromOpeningType(null), null,
                                        endpointIds, snapshot, session.h().getEndpointInfo()));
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
        if (session.r()) {
            session.v(false);
            session.w(System.currentTimeMillis());
            callback.onReaderConnectionInfo(OrigoReaderConnectionInfoType
                    .ReaderConnectionInfoType(connectionInfoType));
        }
    }
}
