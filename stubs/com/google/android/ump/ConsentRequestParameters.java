// Stand-in for Google UMP's com.google.android.ump.ConsentRequestParameters (built and passed on, nothing read).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
