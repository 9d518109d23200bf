/*
 * Holds one constant, module version 3, which the tests' module lookup reads.
 */
package com.google.android.gms.dynamite.descriptors.com.google.firebase.auth;

/** Test input: the auth module bundled with the app under test, as DynamiteModule looks it up. */
public final class ModuleDescriptor {
    public static final int MODULE_VERSION = 3;
}
