// Stands in for Fetch2's com.tonyodev.fetch2core.Func (Fetch2 is not served by any registry).
package com.tonyodev.fetch2;

/** A callback with one result, called on the main thread. */
public interface Func<T> {

    void call(T result);
}
