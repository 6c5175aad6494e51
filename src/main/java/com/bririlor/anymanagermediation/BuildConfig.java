package com.bririlor.anymanagermediation;

public final class BuildConfig {
}
