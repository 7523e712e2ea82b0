// Stand-in for the ads SDK's synthetic constructor-access marker of the JavaScript bridge.
package com;

public final class JsBridgeAccess {
}
