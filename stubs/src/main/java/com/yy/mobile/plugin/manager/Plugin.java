// Stand-in for the app's SDK: the other plug-ins of the host, by id.
package com.yy.mobile.plugin.manager;

public enum Plugin {
    Im("Im"), ShenQu("ShenQu"), Moment("37"), VoiceRoom("VoiceRoom");

    private final String id;

    Plugin(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
