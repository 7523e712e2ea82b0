// Stand-in for the ads SDK's ad configuration module: provides the configuration it currently holds.
package com;

public class AdConfigModule {
    public AdConfiguration configuration;

    public AdConfigModule(AdConfiguration configuration) {
        this.configuration = configuration;
    }

    public AdConfiguration provideConfiguration() {
        return configuration;
    }
}
