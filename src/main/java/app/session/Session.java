/*
 * Immutable session record that serves Config through its flag and range, and can report whether
 * its expiry time has passed.
 */
package app.session;

public class Session implements Config{
    public final SessionSource source;
    public final long expiresAt;
    public final IntPair range;
    public final Flags flag;

    public Session(long expiresAt, SessionSource source, IntPair range, Flags flag) {

        this.expiresAt = expiresAt;
        this.source = source;
        this.range = range;
        this.flag = flag;
    }

    @Override
    public Flags getFlag(){
        return this.flag;
    }

    @Override
    public IntPair getRange(){
        return this.range;
    }

    public SessionSource getSource() {
        return source;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    /**
     * Strict comparison: with expiresAt 1000, now 1000 is not expired and 1001 is.
     */
    public boolean isExpired(long now) {
        return expiresAt < now;
    }
}
