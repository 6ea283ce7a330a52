// Stand-in for the ZalsaBex sign-in SDK's GGLoginSession (com.zalsabex.sdk.GGLoginSession): the
// signed-in session. The SDK is offline here, so no sign-in completes and getCurrentSession()
// stays null until one does.
package com.zalsabex.sdk;

import android.app.Activity;

public class GGLoginSession {
    private static GGLoginSession currentSession;

    private final String applicationId;
    private final SessionProvider sessionProvider;
    private String applicationKey;
    private String openId;
    private TokenValue tokenValue;

    public enum SessionProvider {
        GARENA(1),
        ZALSABEX(2),
        FACEBOOK(3),
        GUEST(4);

        private final int value;

        SessionProvider(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The access token of a signed-in session. */
    public static class TokenValue {
        private final String authToken;
        private final int expiryTimestamp;

        public TokenValue(String authToken, int expiryTimestamp) {
            this.authToken = authToken;
            this.expiryTimestamp = expiryTimestamp;
        }

        public String getAuthToken() {
            return authToken;
        }

        public int getExpiryTimestamp() {
            return expiryTimestamp;
        }
    }

    public static class Builder {
        private String applicationId;
        private SessionProvider sessionProvider;

        public Builder(Activity activity) {
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAuthMode(AuthMode authMode) {
            return this;
        }

        public Builder setSessionProvider(SessionProvider sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        public GGLoginSession build() {
            return new GGLoginSession(applicationId, sessionProvider);
        }
    }

    GGLoginSession(String applicationId, SessionProvider sessionProvider) {
        this.applicationId = applicationId;
        this.sessionProvider = sessionProvider;
    }

    /** The signed-in session, or null while no one is signed in. */
    public static GGLoginSession getCurrentSession() {
        return currentSession;
    }

    public static boolean checkSessionValidity() {
        return currentSession != null && !currentSession.hasCachedTokenExpired();
    }

    public static boolean clearSession() {
        boolean hadSession = currentSession != null;
        currentSession = null;
        return hadSession;
    }

    public void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }

    public String getOpenId() {
        return openId;
    }

    public int getPlatform() {
        return sessionProvider.getValue();
    }

    public SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    public TokenValue getTokenValue() {
        return tokenValue;
    }

    public boolean hasCachedTokenExpired() {
        return tokenValue == null || tokenValue.getExpiryTimestamp() <= System.currentTimeMillis() / 1000;
    }
}
