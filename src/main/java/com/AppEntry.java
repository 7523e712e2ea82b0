package com;

/**
 * An app listed on the exit screen: its name and its package, whose store page a tap opens.
 */
public class AppEntry {
    public final String name;
    /**
     * Used as the id in the store link, so it must be a package name.
     */
    public final String packageName;

    public AppEntry(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
