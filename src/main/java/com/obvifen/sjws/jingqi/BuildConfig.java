package com.obvifen.sjws.jingqi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
