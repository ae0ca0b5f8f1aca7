// Stand-in for the mobile-ads SDK's ad request and its builder (not served here).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder, Object extras) {
    }

    public static class Builder {
    }
}
