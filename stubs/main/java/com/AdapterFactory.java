// Stand-in for the ads SDK's mediation adapter factory.
package com;

import org.json.JSONObject;

public interface AdapterFactory {
    AdapterWrapper create(String className, JSONObject options) throws AdapterException;
}
