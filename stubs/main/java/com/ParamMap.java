// Stand-in for the ads SDK's event parameter map.
package com;

import java.util.HashMap;

public class ParamMap<K, V> extends HashMap<K, V> {
}
