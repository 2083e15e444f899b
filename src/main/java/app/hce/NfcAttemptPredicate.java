package app.hce;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;

/**
 * Interface for classes implementing {@link com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate}
 */
public interface NfcAttemptPredicate extends AttemptNfcPredicate {
}
