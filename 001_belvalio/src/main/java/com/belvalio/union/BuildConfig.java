package com.belvalio.union;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
