package com.solrolor.www.lib.tools.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on the SApplication subclass: value is the asset path of the icon font that SApplication
 * loads into icon_font.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SFontdType {
    String value();
}
