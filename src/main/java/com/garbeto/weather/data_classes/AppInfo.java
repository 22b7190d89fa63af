package com.garbeto.weather.data_classes;

/**
 * The app's info file on its site; version_code is the newest published versionCode.
 */
public class AppInfo {
    int version_code;

    public int getVersion_code() {
        return version_code;
    }
}
