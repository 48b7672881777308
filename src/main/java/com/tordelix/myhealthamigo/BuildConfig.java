package com.tordelix.myhealthamigo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
