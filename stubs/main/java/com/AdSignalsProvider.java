// Stand-in for the ads SDK's AdSignalsProvider that a native ad is built with.
package com;

public class AdSignalsProvider {
}
