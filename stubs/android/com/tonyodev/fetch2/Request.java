// Stands in for Fetch2's com.tonyodev.fetch2.Request (Fetch2 is not served by any registry).
package com.tonyodev.fetch2;

public class Request {

    private final String url;
    private final String file;
    private final int id;
    private int groupId;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        // The same url and file always give the same id.
        this.id = url.hashCode() * 31 + file.hashCode();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
