/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.jalsania.erpwms;

public class DataBindingTriggerClass {
}
