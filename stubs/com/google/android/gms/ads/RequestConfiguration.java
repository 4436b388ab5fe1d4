// Stand-in for AdMob's RequestConfiguration: the audience tags sent with every request.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    /**
     * The library exposes these through getters; here they are public fields, left at -1 when the
     * builder never sets them.
     */
    public final int tagForUnderAgeOfConsent;
    public final int tagForChildDirectedTreatment;

    RequestConfiguration(int tagForUnderAgeOfConsent, int tagForChildDirectedTreatment) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    public static class Builder {
        private int underAgeOfConsent = -1;
        private int childDirectedTreatment = -1;

        public Builder setTagForUnderAgeOfConsent(int tag) {
            underAgeOfConsent = tag;
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tag) {
            childDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(underAgeOfConsent, childDirectedTreatment);
        }
    }
}
