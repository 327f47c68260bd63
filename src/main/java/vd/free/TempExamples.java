/*
 * Declares an empty public class in this package, with no members.
 */
package vd.free;

public class TempExamples {}
