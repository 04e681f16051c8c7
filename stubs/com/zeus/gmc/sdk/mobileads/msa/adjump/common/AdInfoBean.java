// Stand-in for the Xiaomi MSA ad-jump SDK (com.zeus.gmc.sdk.mobileads.msa.adjump), which no served package has.
package com.zeus.gmc.sdk.mobileads.msa.adjump.common;

public class AdInfoBean {
    private String landingPageUrl;
    private String downloadPackageName;
    private String deeplink;
    private String dspName;
    private long adId;
    private int targetType;
    private String tagId;
    private String ex;

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public String getDownloadPackageName() {
        return downloadPackageName;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDspName() {
        return dspName;
    }

    public long getAdId() {
        return adId;
    }

    public String getTagID() {
        return tagId;
    }

    public String getEx() {
        return ex;
    }

    /** Builder. */
    public static class b {
        private final AdInfoBean bean = new AdInfoBean();

        public b t(String landingPageUrl) {
            bean.landingPageUrl = landingPageUrl;
            return this;
        }

        public b q(String downloadPackageName) {
            bean.downloadPackageName = downloadPackageName;
            return this;
        }

        public b p(String deeplink) {
            bean.deeplink = deeplink;
            return this;
        }

        public b r(String dspName) {
            bean.dspName = dspName;
            return this;
        }

        public b o(long adId) {
            bean.adId = adId;
            return this;
        }

        public b v(int targetType) {
            bean.targetType = targetType;
            return this;
        }

        public b u(String tagId) {
            bean.tagId = tagId;
            return this;
        }

        public b s(String ex) {
            bean.ex = ex;
            return this;
        }

        public AdInfoBean n() {
            return bean;
        }
    }
}
