/** Stand-in for Fresco's Supplier: hands out a value (e.g. the memory cache limits) when asked. */
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
