/*
 * Empty public class with no fields or methods, only the implicit default constructor.
 */
package com.alveren.eagle.widget;

public class a{
}
