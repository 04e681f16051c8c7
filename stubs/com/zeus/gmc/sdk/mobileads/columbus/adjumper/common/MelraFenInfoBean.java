// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.adjumper.common;

public class MelraFenInfoBean {
    private String landingPageUrl;
    private String downloadPackageName;
    private String deeplink;
    private String dspName;
    private long adId;
    private int targetType;
    private String melraFenControl;
    private String tagID;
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

    public int getTargetType() {
        return targetType;
    }

    public String getMelraFenControl() {
        return melraFenControl;
    }

    public String getTagID() {
        return tagID;
    }

    public String getEx() {
        return ex;
    }

    public static class Builder {
        private final MelraFenInfoBean bean = new MelraFenInfoBean();

        public Builder setLandingPageUrl(String v) {
            bean.landingPageUrl = v;
            return this;
        }

        public Builder setDownloadPackageName(String v) {
            bean.downloadPackageName = v;
            return this;
        }

        public Builder setDspName(String v) {
            bean.dspName = v;
            return this;
        }

        public Builder setAdId(long v) {
            bean.adId = v;
            return this;
        }

        public Builder setTargetType(int v) {
            bean.targetType = v;
            return this;
        }

        public Builder setMelraFenControl(String v) {
            bean.melraFenControl = v;
            return this;
        }

        public Builder setTagID(String v) {
            bean.tagID = v;
            return this;
        }

        public Builder setEx(String v) {
            bean.ex = v;
            return this;
        }

        public MelraFenInfoBean build() {
            return bean;
        }
    }
}
