// Stand-in for EasyPhotos' EventAd (not served): EventBus event from the picker; type 0 means the originals were deleted.
package com.huantansheng.easyphotos.models;

public class EventAd {
    private final int type;

    public EventAd(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
