// Stand-in for the ads SDK's failure of a mediation adapter.
package com;

public class AdapterException extends Exception {

    public AdapterException(String message) {
        super(message);
    }
}
