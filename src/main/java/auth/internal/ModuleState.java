/*
 * Process-wide cache shared by ModuleLoadCallable, where -1 marks a value not yet computed.
 */
package auth.internal;

public final class ModuleState {
    public static int loadResult = -1;
    public static int dynamiteVersion = -1;
}
