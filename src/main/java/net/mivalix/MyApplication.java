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

    public boolean isWebView() {
        return isWebView;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isPeriodRegister() {
        return isPeriodRegister;
    }

    public void setPeriodRegister(boolean isPeriodRegister) {
        this.isPeriodRegister = isPeriodRegister;
    }

    public boolean isPromoCode() {
        return isPromoCode;
    }

    public void setPromoCode(boolean isPromoCode) {
        this.isPromoCode = isPromoCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
