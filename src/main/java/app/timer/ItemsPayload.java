package app.timer;

import org.json.JSONArray;

/**
 * Holds an item key and title together with the item list as raw JSON.
 */
public final class ItemsPayload {
    public final String itemKey;
    public final String itemTitle;
    public final JSONArray itemList;

    public ItemsPayload(String itemKey, String itemTitle, JSONArray itemList) {
        this.itemKey = itemKey;
        this.itemTitle = itemTitle;
        this.itemList = itemList;
    }
}
