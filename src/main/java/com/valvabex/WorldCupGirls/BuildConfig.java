package com.valvabex.WorldCupGirls;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
