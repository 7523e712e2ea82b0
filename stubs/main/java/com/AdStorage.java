// Stand-in for the ads SDK's AdStorage that a native ad is built with.
package com;

public class AdStorage {
}
