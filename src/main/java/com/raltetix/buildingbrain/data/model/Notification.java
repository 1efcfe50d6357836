package com.raltetix.buildingbrain.data.model;

/**
 * type is 0 for a meeting and 1 for a device or energy alert.
 */
public class Notification {
    private int type;
    private int id;
    private String title;
    private String body;

    public Notification(int type, int id, String title, String body) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
