/*
 * Returns message text by key from one resource bundle loaded when the class initialises; an
 * unknown key throws MissingResourceException.
 */
package com.ai.comframe.locale;

import java.util.ResourceBundle;

/**
 * Messages by key, from the bundle com/ai/comframe/locale/comframe.properties.
 */
public class ComframeLocaleFactory {

    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ai.comframe.locale.comframe");

    public static String getResource(String key) {
        return BUNDLE.getString(key);
    }
}
