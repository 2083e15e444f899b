/*
 * Read-only view of a Flags value and an IntPair; Session implements it.
 */
package app.session;

public interface Config {
    Flags getFlag();
    IntPair getRange();
}
