/*
 * Immutable event that carries an int result, a PersonPagePhotoInfo and a long uid. Each is set
 * once in the constructor and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.PersonPagePhotoInfo;

/** Bus event for {@code IGalleryClient.onQueryPersonGalleryInfo}. */
public class IGalleryClient_onQueryPersonGalleryInfo_EventArgs {
    private final int result;
    private final PersonPagePhotoInfo personPagePhotoInfo;
    private final long uid;

    /**
     * The parameter order is result, info, uid. The PersonPagePhotoInfo reference is neither
     * copied nor null-checked, so subscribers receive exactly what the publisher passed.
     */
    public IGalleryClient_onQueryPersonGalleryInfo_EventArgs(
            int result,
            PersonPagePhotoInfo personPagePhotoInfo,
            long uid) {
        this.result = result;
        this.personPagePhotoInfo = personPagePhotoInfo;
        this.uid = uid;
    }

    public int getResult() {
        return result;
    }

    public PersonPagePhotoInfo getPersonPagePhotoInfo() {
        return personPagePhotoInfo;
    }

    public long getUid() {
        return uid;
    }
}
