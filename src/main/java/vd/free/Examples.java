/*
 * Declares an empty public class with no members.
 */
package vd.free;

public class Examples {}
