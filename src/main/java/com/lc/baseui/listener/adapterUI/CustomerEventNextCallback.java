/*
 * Callback that takes an entry and returns an entry of the same type.
 */
package com.lc.baseui.listener.adapterUI;

public interface CustomerEventNextCallback<T> {

    T doSomething(T entryT);
}
