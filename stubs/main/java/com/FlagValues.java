// Stand-in for the ads SDK's flag values: read by the flag's name, else its default.
package com;

import java.util.HashMap;
import java.util.Map;

public class FlagValues {
    public final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(ConfigFlag<T> flag) {
        return values.containsKey(flag.name) ? (T) values.get(flag.name) : flag.defaultValue;
    }
}
