package net.mivalix;

import android.app.Application;

/**
 * The app's process-wide state that the screens share.
 */
public class MyApplication extends Application {
    private boolean isReady;
    private boolean isWebView;
    private String webUrl = "";
    private boolean isLogin;
    private boolean isPeriodRegister;
    private boolean isPromoCode;
    private String accessToken = "";

    public boolean isReady() {
        return isReady;
    }

    /** Set while MainActivity is up: pushes then go to its snackbar, and a tapped notification straight to it. */
    public void setReady(boolean isReady) {
        this.isReady = isReady;
    }

    public boolean getIsWebView() {
        return isWebView;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isISLOGIN() {
        return isLogin;
    }

    public void setISLOGIN(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isIsPeriodRegister() {
        return isPeriodRegister;
    }

    public void setIsPeriodRegister(boolean isPeriodRegister) {
        this.isPeriodRegister = isPeriodRegister;
    }

    public boolean isPROMOCODE() {
        return isPromoCode;
    }

    public void setPROMOCODE(boolean isPromoCode) {
        this.isPromoCode = isPromoCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
