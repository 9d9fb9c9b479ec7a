package app.timer;

import org.json.JSONArray;

/**
 * One help topic: its title and summary in the chosen language, with its blocks as raw JSON.
 */
public final class HelpTopic {
    public final String title;
    public final String summary;
    public final JSONArray itemList;

    public HelpTopic(String title, String summary, JSONArray itemList) {
        this.title = title;
        this.summary = summary;
        this.itemList = itemList;
    }
}
