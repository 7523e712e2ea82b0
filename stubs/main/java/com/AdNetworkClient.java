// Stand-in for the ads SDK's AdNetworkClient that a native ad is built with.
package com;

public class AdNetworkClient {
}
