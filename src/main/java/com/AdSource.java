/*
 * Contract for objects that hand out an AdSourceDelegate when asked.
 */
package com;

public interface AdSource {
    AdSourceDelegate getDelegate();
}
