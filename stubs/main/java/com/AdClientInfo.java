// Stand-in for the ads SDK's AdClientInfo that a native ad is built with.
package com;

public class AdClientInfo {
}
