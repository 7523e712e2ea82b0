// Stand-in for the ads SDK's string set module: provides the set it was given.
package com;

import java.util.Set;

public class StringSetModule {
    public final Set<String> set;

    public StringSetModule(Set<String> set) {
        this.set = set;
    }

    public Set<String> provideSet() {
        return set;
    }
}
