// Stand-in for the ads SDK's event emitter over a set of registered listeners.
package com;

import java.util.Set;

public class AdEventEmitter {
    public final Set<ListenerEntry<AdEventListener>> listeners;

    public AdEventEmitter(Set<ListenerEntry<AdEventListener>> listeners) {
        this.listeners = listeners;
    }
}
