/*
 * Two int constants for an off state (0) and an on state (1).
 */
package app.core;

public class StatusCodes {
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
}
