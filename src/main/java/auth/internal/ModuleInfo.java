/*
 * All fields are final and set once in the constructor; the map is stored as given, not copied, so
 * later changes made through it show here.
 */
package auth.internal;

import java.util.Map;

/**
 * The module probe's result: the remote load result, the local module version and any further
 * module versions by name.
 */
public final class ModuleInfo {
    public final int loadResult;
    public final int dynamiteVersion;
    public final Map<String, Integer> moduleVersions;

    public ModuleInfo(int loadResult, int dynamiteVersion, Map<String, Integer> moduleVersions) {
        this.loadResult = loadResult;
        this.dynamiteVersion = dynamiteVersion;
        this.moduleVersions = moduleVersions;
    }
}
