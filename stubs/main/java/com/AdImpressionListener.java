// Stand-in for the ads SDK's listener of an ad impression.
package com;

public interface AdImpressionListener {
    void onAdImpression();
}
