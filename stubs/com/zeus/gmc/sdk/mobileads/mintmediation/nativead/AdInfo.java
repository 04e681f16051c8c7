// Stand-in for the MintAds mediation SDK native ads (com.zeus.gmc.sdk.mobileads.mintmediation.nativead), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.nativead;

public class AdInfo {
    private int type;
    private String title;
    private String desc;
    private String callToActionText;
    private Object adObject;

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public Object getAdObject() {
        return adObject;
    }

    public void setAdObject(Object adObject) {
        this.adObject = adObject;
    }
}
