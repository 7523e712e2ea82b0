// Stand-in for the ads SDK's configuration flags that these pieces read.
package com;

public final class ConfigFlags {
    public static final ConfigFlag<String> VERSION_INFO_ADAPTERS = new ConfigFlag<>("version_info_adapters", "");
    public static final ConfigFlag<Boolean> NATIVE_AD_LOADER_CALLBACKS = new ConfigFlag<>("native_ad_loader_callbacks", false);
}
