/*
 * Pretty-prints JSON and logs it under a title through the application's log.
 */
package com.solrolor.www.lib.tools.console;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.solrolor.www.lib.app.SApplication;

/**
 * Hands JSON to the console window, indented, under a title line.
 */
public class UJsonConsole {

    public static void printJson(String json, String title) {
        SApplication app = SApplication.getInstance();
        // Before the application instance exists there is nowhere to log, so the call does
        // nothing.
        if (app == null) return;
        String text;
        try {
            text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                    .toJson(new JsonParser().parse(json));
        } catch (JsonParseException e) {
            // Text that isn't valid JSON is logged as it came rather than dropped.
            text = json;
        }
        app.log(title + "\n" + text);
    }
}
