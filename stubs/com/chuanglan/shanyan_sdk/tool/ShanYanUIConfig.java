// Stand-in for the one-key login SDK's ShanYanUIConfig (not served): the auth page look, built by its Builder.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
