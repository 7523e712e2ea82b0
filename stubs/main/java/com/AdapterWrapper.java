// Stand-in for the ads SDK's wrapper of a mediation adapter: its versions.
package com;

public interface AdapterWrapper {
    Object getSdkVersion() throws AdapterException;

    Object getAdapterVersion() throws AdapterException;
}
