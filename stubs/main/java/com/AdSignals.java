// Stand-in for the ads SDK's collected ad signals.
package com;

public class AdSignals {
}
