package app.session;

/**
 * Where a {@link Session} came from.
 */
public interface SessionSource {
}
