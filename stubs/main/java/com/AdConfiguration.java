// Stand-in for the ads SDK's ad configuration: whether OMID is on, and the ad's JSON.
package com;

import org.json.JSONObject;

public class AdConfiguration {
    public final boolean omidEnabled;
    public final JSONObject adJson;

    public AdConfiguration(boolean omidEnabled, JSONObject adJson) {
        this.omidEnabled = omidEnabled;
        this.adJson = adJson;
    }
}
