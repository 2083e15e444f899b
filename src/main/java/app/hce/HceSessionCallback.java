package app.hce;

import com.selbevia.origo.api.OrigoReaderConnectionInfoType;

/**
 * Callback handler interface that shall be implemented by all classes wishing to receive events
 * from the HCE session manager.
 *
 * @see HceConnectionManager#register(HceSessionCallback)
 */
public interface HceSessionCallback {

    /**
     * Called as soon as HCE session is established.
     */
    void onHceSessionOpened();

    /**
     * Called when HCE session is terminated. The specific error code is also passed to the caller.
     *
     * @param errorCode The error code describing reason for failure.
     */
    void onHceSessionClosed(int errorCode);

    /**
     * Called after the HCE connection info becomes available.
     *
     * @param readerConnectionInfo the reader connection info
     */
    void onReaderConnectionInfo(OrigoReaderConnectionInfoType readerConnectionInfo);
}
