/*
 * Immutable holder for a single on/off value, set at construction.
 */
package app.session;

public class Flags {
    public final boolean enabled;

    public Flags(boolean enabled) {
        this.enabled = enabled;
    }
}
