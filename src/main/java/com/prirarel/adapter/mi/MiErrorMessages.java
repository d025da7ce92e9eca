/*
 * Fixed text pieces for Mi adapter messages; each begins with a space or a colon, and INIT_FAILED
 * ends with a comma and a space.
 */
package com.prirarel.adapter.mi;

public class MiErrorMessages {
    public static final String VERSION_SEPARATOR = " v";
    public static final String PARAMS_MISSING = ": init params missing";
    public static final String SDK_CLASS_MISSING = ": Mimo SDK classes not found";
    public static final String INIT_FAILED = ": init failed, ";
}
