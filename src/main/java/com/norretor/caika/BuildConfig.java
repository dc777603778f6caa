package com.norretor.caika;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
