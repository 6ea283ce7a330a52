// Stand-in for the ZalsaBex sign-in SDK's GGLoginSession (com.zalsabex.sdk.GGLoginSession): the
// signed-in session. It stands for a device signed in to the service as its guest account: a
// guest session with a token made here is current from the start, and a guest sign-in gives a
// session that account and a new token. clearSession() signs out.
package com.zalsabex.sdk;

import android.app.Activity;

import java.util.UUID;

public class GGLoginSession {
    private static final int TOKEN_LIFETIME_SECONDS = 24 * 60 * 60;
    private static final String deviceGuestOpenId = UUID.randomUUID().toString().replace("-", "");
    private static GGLoginSession currentSession = signInAsGuest(new GGLoginSession(SessionProvider.GUEST));

    private final SessionProvider sessionProvider;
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
        private SessionProvider sessionProvider;

        public Builder(Activity activity) {
        }

        public Builder setApplicationId(String applicationId) {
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
            return new GGLoginSession(sessionProvider);
        }
    }

    GGLoginSession(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    /** Signs the session in as the device's guest account with a new token; it becomes current. */
    static GGLoginSession signInAsGuest(GGLoginSession session) {
        session.openId = deviceGuestOpenId;
        session.tokenValue = new TokenValue(UUID.randomUUID().toString(),
                (int) (System.currentTimeMillis() / 1000) + TOKEN_LIFETIME_SECONDS);
        currentSession = session;
        return session;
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

    public GGLoginSession setApplicationKey(String applicationKey) {
        return this;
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
