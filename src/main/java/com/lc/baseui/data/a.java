/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package com.lc.baseui.data;

public class a {
}
