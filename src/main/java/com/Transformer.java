/*
 * Single-method contract that maps one object to another, untyped on both sides.
 */
package com;

public interface Transformer {
    Object apply(Object item);
}
