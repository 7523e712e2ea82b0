// Stand-in for the ads SDK's client registry: the flag values that its start sets.
package com;

public final class AdClientRegistry {
    public static FlagValues flagValues = new FlagValues();

    public static FlagValues flags() {
        return flagValues;
    }
}
