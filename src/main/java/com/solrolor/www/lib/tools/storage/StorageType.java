package com.solrolor.www.lib.tools.storage;

/**
 * The lib's storage folders, each a sub folder of the app's storage root.
 */
public enum StorageType {
    TYPE_LOG("log"),
    TYPE_TEMP("temp"),
    TYPE_AUDIO("audio"),
    TYPE_IMAGE("image");

    final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }
}
