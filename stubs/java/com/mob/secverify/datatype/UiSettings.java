// Stand-in for MobTech SecVerify's UiSettings (the SDK is not served): the look of the carrier
// verification page, kept as given.
package com.mob.secverify.datatype;

public class UiSettings {

    public boolean immersiveTheme;
    public boolean immersiveStatusTextColorBlack;
    public boolean rightTranslateAnim;
    public String agreementTextStart;
    public String agreementTextEnd;
    public String loginBtnText;

    public static class Builder {
        private final UiSettings settings = new UiSettings();

        public Builder setImmersiveTheme(boolean value) {
            settings.immersiveTheme = value;
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean value) {
            settings.immersiveStatusTextColorBlack = value;
            return this;
        }

        public Builder setRightTranslateAnim(boolean value) {
            settings.rightTranslateAnim = value;
            return this;
        }

        public Builder setAgreementTextStart(String value) {
            settings.agreementTextStart = value;
            return this;
        }

        public Builder setAgreementTextEnd(String value) {
            settings.agreementTextEnd = value;
            return this;
        }

        public Builder setLoginBtnTextId(String value) {
            settings.loginBtnText = value;
            return this;
        }

        public UiSettings build() {
            return settings;
        }
    }
}
