/*
 * Holds one HTTP request's attributes, name-value pairs, body, timestamp and UUID. Its equality
 * treats two requests with the same attr and the same parameters as one request when their
 * timestamps are no more than timeInterval apart.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

import com.talletia.iptvclient.android.androidsdk.common.HttpAttr;

import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;

public class RequestParams {
    /**
     * Compared only in equals, against timeInterval.
     */
    long timeStamp;

    HttpAttr attr;

    UUID uuid;

    List<NameValuePair> nvps;

    String body;

    /**
     * Largest timestamp gap, in the same units as timeStamp, at which equals still reports a
     * match.
     */
    private static final long timeInterval = 500;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public HttpAttr getAttr() {
        return attr;
    }

    public void setAttr(HttpAttr attr) {
        this.attr = attr;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public List<NameValuePair> getNvps() {
        return nvps;
    }

    public void setNvps(List<NameValuePair> nvps) {
        this.nvps = nvps;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Compares attr (both null, or equal), then nvps (both null, or the same size with every pair
     * of o found in this list, in any order), then timestamps. uuid and body are not compared.
     * Example: timestamps 1000 and 1400 differ by 400, which is at most 500, so they are equal;
     * 1000 and 1600 are not.
     */
    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;

        if (o == null) {
            isEqual = false;

        } else if (!RequestParams.class.isAssignableFrom(o.getClass())) {

            // isAssignableFrom also accepts subclasses of RequestParams.
            isEqual = false;
        } else {
            RequestParams param = (RequestParams) o;
            if (param.attr == null && this.attr != null) {
                isEqual = false;
            } else if (param.attr != null && this.attr == null) {
                isEqual = false;
            } else if (param.attr != null && this.attr != null && !param.attr.equals(this.attr)) {
                isEqual = false;
            } else {
                List<NameValuePair> targetNvps = ((RequestParams) o).getNvps();
                if (targetNvps == null && this.nvps != null) {
                    isEqual = false;

                } else if (targetNvps != null && this.nvps == null) {
                    isEqual = false;

                } else {
                    if (targetNvps != null && this.nvps != null) {
                        if (targetNvps.size() != this.nvps.size()) {
                            // Returning here skips the timestamp comparison below.
                            return false;
                        }
                        for (NameValuePair i_targetNvps : targetNvps) {
                            if (!this.nvps.contains(i_targetNvps)) {
                                return false;
                            }
                        }
                    }

                    // requests made within the time interval count as the same request
                    isEqual = Math.abs(((RequestParams) o).getTimeStamp() - this.timeStamp) <= timeInterval;
                }
            }
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
