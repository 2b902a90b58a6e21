/*
 * Declares an empty public class with no fields or methods.
 */
package com.beldatra.xm.utils;

public class PrivateConstants {

}
