/*
 * Callback base for a response string plus an extra object. It carries a UUID that callers set and
 * read back.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

import java.util.UUID;

public abstract class ResponseListener {

    UUID uuid;

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public abstract void onResponse(String response, Object extraObject);
}
