/*
 * Custom permission names declared under this package, kept as plain string constants for code to
 * reference.
 */
package com.obvifen.sjws.jingqi;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.obvifen.sjws.jingqi.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.obvifen.sjws.jingqi.permission.MIPUSH_RECEIVE";
  }
}
