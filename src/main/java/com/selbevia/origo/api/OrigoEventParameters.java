/*
 * Single shared EventParameters implementation whose customEventValue always returns null.
 */
package com.selbevia.origo.api;

import com.assaabloy.mobilekeys.api.EventParameters;

final class OrigoEventParameters implements EventParameters {
    public static final OrigoEventParameters INSTANCE = new OrigoEventParameters();

    public OrigoEventParameters() {}

    @Override
    public final Short customEventValue() {
        return null;
    }
}
