// Stand-in for the User Messaging Platform class com.google.android.ump.ConsentRequestParameters:
// carries nothing here.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
