/*
 * Declares an empty public class with no fields or methods.
 */
package com.alveren.eagle.h5.bean;

public class a {
}
