/*
 * A lazily created single instance whose only job is joining two tag strings with a separator.
 */
package com.app.freshspin.driver.utils;

public class TagMaker {
    //Runtime initialization
    static TagMaker instance;

    //private constructor.
    private TagMaker() {
    }

    public static TagMaker getInstance() {
        if (instance == null) {
            synchronized (TagMaker.class) {
                if (instance == null) {
                    instance = new TagMaker();
                }
            }
        }
        return instance;
    }

    public String getCompoundTag(String rootTag, String innerTag) {
        // E.g. "Home" and "Load" give "Home - Load"; a null part appears as "null".
        return rootTag + " - " + innerTag;
    }
}
