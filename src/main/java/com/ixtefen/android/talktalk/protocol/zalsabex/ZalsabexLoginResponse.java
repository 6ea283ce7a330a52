/*
 * Defines an immutable Wire protobuf message for a login reply, with nine optional fields: user
 * identity, several token strings, an error code with a description, and a nested TencentInfo
 * message. Values reach an instance in one of two ways: through the public all-fields constructor,
 * or by setting fields on a mutable Builder and calling build(). build() passes through a private
 * constructor that forwards to the public one. Each message class compares field by field and
 * caches its hash code in the inherited hashCode field. Absent fields stay null; the DEFAULT_
 * constants are never applied by these constructors.
 */
package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ZalsabexLoginResponse extends Message {

    /**
     * Mutable staging area for a ZalsabexLoginResponse. Its public fields can be assigned directly
     * or through the chained setters below, each of which returns this. Nothing is validated until
     * build(), and not even there.
     */
    public final static class Builder extends com.squareup.wire.Message.Builder<com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse> {

        public java.lang.String Description;

        public java.lang.Integer ErrorCode;

        public java.lang.String NickName;

        public java.lang.String SessionKey;

        public java.lang.String TalkTalkToken;

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo Tencent;

        public java.lang.String Token;

        public java.lang.Integer UserId;

        public java.lang.String UserName;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so a modified copy can be made; passing null
         * yields an empty builder with every field null.
         */
        public Builder(com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse message) {
            super(message);
            if (message != null) {
                this.UserId = message.UserId;
                this.UserName = message.UserName;
                this.NickName = message.NickName;
                this.Token = message.Token;
                this.SessionKey = message.SessionKey;
                this.TalkTalkToken = message.TalkTalkToken;
                // Only the reference is copied, so the builder and the source message point at the
                // same TencentInfo instance.
                this.Tencent = message.Tencent;
                this.ErrorCode = message.ErrorCode;
                this.Description = message.Description;
            }
        }

        @Override
        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse build() {
            return new com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse(this);
        }

        /**
         * Like every setter here, it accepts null, which leaves the field absent when the message
         * is built.
         */
        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder Description(java.lang.String description) {
            this.Description = description;
            return this;
        }

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder ErrorCode(java.lang.Integer errorCode) {
            this.ErrorCode = errorCode;
            return this;
        }

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder NickName(java.lang.String nickName) {
            this.NickName = nickName;
            return this;
        }

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder SessionKey(java.lang.String sessionKey) {
            this.SessionKey = sessionKey;
            return this;
        }

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder TalkTalkToken(java.lang.String talkTalkToken) {
            this.TalkTalkToken = talkTalkToken;
            return this;
        }

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder Tencent(com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo tencent) {
            this.Tencent = tencent;
            return this;
        }

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder Token(java.lang.String token) {
            this.Token = token;
            return this;
        }

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder UserId(java.lang.Integer userId) {
            this.UserId = userId;
            return this;
        }

        public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder UserName(java.lang.String userName) {
            this.UserName = userName;
            return this;
        }
    }

    /**
     * Nested message carried in field 7 of the outer response. It has its own Builder, equality
     * and cached hash, and holds Signature, AppId and AccountType under tags 1 to 3.
     */
    public final static class TencentInfo extends Message {

        public final static class Builder extends com.squareup.wire.Message.Builder<com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo> {

            public java.lang.Integer AppId;

            public java.lang.String AccountType;

            public java.lang.String Signature;

            public Builder() {
            }

            /**
             * Copies the three fields of an existing TencentInfo; when message is null, every
             * field stays null.
             */
            public Builder(com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo message) {
                super(message);
                if (message != null) {
                    this.Signature = message.Signature;
                    this.AppId = message.AppId;
                    this.AccountType = message.AccountType;
                }
            }

            @Override
            public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo build() {
                // Like the outer build(), this validates nothing, so a TencentInfo can be built
                // with all three fields null.
                return new com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo(this);
            }

            public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo.Builder AccountType(java.lang.String accountType) {
                this.AccountType = accountType;
                return this;
            }

            public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo.Builder AppId(java.lang.Integer appId) {
                this.AppId = appId;
                return this;
            }

            public com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo.Builder Signature(java.lang.String signature) {
                this.Signature = signature;
                return this;
            }
        }

        private static final long serialVersionUID = 0;
        /**
         * These defaults are not used by the constructors, so callers must substitute them for
         * null themselves.
         */
        public static final java.lang.Integer DEFAULT_APPID = 0;
        public static final java.lang.String DEFAULT_ACCOUNTTYPE = "";
        public static final java.lang.String DEFAULT_SIGNATURE = "";

        /**
         * The tag numbers, not the declaration order, fix each field's identity on the wire;
         * AccountType is declared first but is tag 3.
         */
        @ProtoField(tag = 3, type = Message.Datatype.STRING)
        public final java.lang.String AccountType;

        /**
         * UINT32 is unsigned on the wire but is held in a signed Integer, so a value above
         * 2147483647 reads back as negative.
         */
        @ProtoField(tag = 2, type = Message.Datatype.UINT32)
        public final java.lang.Integer AppId;

        @ProtoField(tag = 1, type = Message.Datatype.STRING)
        public final java.lang.String Signature;

        /**
         * The parameter order follows the tags: Signature (1), AppId (2), AccountType (3).
         * Swapping the two Strings would compile and silently exchange them.
         */
        public TencentInfo(java.lang.String signature, java.lang.Integer appId, java.lang.String accountType) {
            this.Signature = signature;
            this.AppId = appId;
            this.AccountType = accountType;
        }

        /**
         * After copying the fields, it hands the builder to the inherited setBuilder so the base
         * class can take over builder state kept outside the named fields, such as unknown fields.
         */
        private TencentInfo(com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo.Builder builder) {
            this(builder.Signature, builder.AppId, builder.AccountType);
            setBuilder(builder);
        }

        /**
         * Two instances are equal when all three fields match, with the inherited two-argument
         * equals helper comparing each pair; a non-TencentInfo or null argument returns false.
         */
        @Override
        public boolean equals(java.lang.Object rhsObject) {
            if (rhsObject == this) {
                return true;
            }
            if (!(rhsObject instanceof com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo)) {
                return false;
            }
            com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo rhs = (com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo) rhsObject;
            return equals((java.lang.Object) this.Signature, (java.lang.Object) rhs.Signature) && equals((java.lang.Object) this.AppId, (java.lang.Object) rhs.AppId) && equals((java.lang.Object) this.AccountType, (java.lang.Object) rhs.AccountType);
        }

        @Override
        public int hashCode() {
            int i = 0;
            // Zero means the hash has not been cached yet. A message whose hash really is 0, for
            // example one with all fields null, is recomputed on every call.
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // Builds the hash as ((Signature*37)+AppId)*37+AccountType, with null counting as 0.
            // For example, Signature null, AppId 5 and AccountType null gives (0*37+5)*37+0 = 185.
            int hashCode = ((((this.Signature != null ? this.Signature.hashCode() : 0) * 37) + (this.AppId != null ? this.AppId.hashCode() : 0)) * 37) + (this.AccountType != null ? this.AccountType.hashCode() : i);
            this.hashCode = hashCode;
            return hashCode;
        }
    }

    private static final long serialVersionUID = 0;

    /**
     * Tag 8, signed INT32; like every field here, it stays null when the field is absent from a
     * parsed message.
     */
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final java.lang.Integer ErrorCode;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final java.lang.String Description;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final java.lang.String NickName;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final java.lang.String SessionKey;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final java.lang.String TalkTalkToken;

    /**
     * No datatype is given, so the annotation default applies and the field is encoded as the
     * embedded TencentInfo message.
     */
    @ProtoField(tag = 7)
    public final com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo Tencent;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final java.lang.String Token;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final java.lang.Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final java.lang.String UserName;
    /**
     * Defaults for the scalar fields; none exists for Tencent, and the constructor below never
     * reads these constants.
     */
    public static final java.lang.Integer DEFAULT_USERID = 0;
    public static final java.lang.String DEFAULT_USERNAME = "";
    public static final java.lang.String DEFAULT_NICKNAME = "";
    public static final java.lang.String DEFAULT_TOKEN = "";
    public static final java.lang.String DEFAULT_SESSIONKEY = "";
    public static final java.lang.String DEFAULT_TALKTALKTOKEN = "";
    public static final java.lang.Integer DEFAULT_ERRORCODE = 0;
    public static final java.lang.String DEFAULT_DESCRIPTION = "";

    /**
     * The parameters follow tag order 1 through 9. Several adjacent parameters are Strings, so
     * passing arguments in the wrong order compiles and silently misplaces values.
     */
    public ZalsabexLoginResponse(java.lang.Integer userId, java.lang.String userName, java.lang.String nickName, java.lang.String token, java.lang.String sessionKey, java.lang.String talkTalkToken, com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.TencentInfo tencent, java.lang.Integer errorCode, java.lang.String description) {
        this.UserId = userId;
        this.UserName = userName;
        this.NickName = nickName;
        this.Token = token;
        this.SessionKey = sessionKey;
        this.TalkTalkToken = talkTalkToken;
        this.Tencent = tencent;
        this.ErrorCode = errorCode;
        this.Description = description;
    }

    /**
     * Used only by Builder.build(). It forwards the builder's nine fields to the public
     * constructor, then passes the builder to setBuilder for the base class's own state.
     */
    private ZalsabexLoginResponse(com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.Builder builder) {
        this(builder.UserId, builder.UserName, builder.NickName, builder.Token, builder.SessionKey, builder.TalkTalkToken, builder.Tencent, builder.ErrorCode, builder.Description);
        setBuilder(builder);
    }

    /**
     * Compares the fields in tag order and stops at the first mismatch; Tencent is compared with
     * TencentInfo.equals, so nested messages match by content.
     */
    @Override
    public boolean equals(java.lang.Object rhsObject) {
        if (rhsObject == this) {
            return true;
        }
        if (!(rhsObject instanceof com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse)) {
            return false;
        }
        com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse rhs = (com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse) rhsObject;
        return equals((java.lang.Object) this.UserId, (java.lang.Object) rhs.UserId) && equals((java.lang.Object) this.UserName, (java.lang.Object) rhs.UserName) && equals((java.lang.Object) this.NickName, (java.lang.Object) rhs.NickName) && equals((java.lang.Object) this.Token, (java.lang.Object) rhs.Token) && equals((java.lang.Object) this.SessionKey, (java.lang.Object) rhs.SessionKey) && equals((java.lang.Object) this.TalkTalkToken, (java.lang.Object) rhs.TalkTalkToken) && equals((java.lang.Object) this.Tencent, (java.lang.Object) rhs.Tencent) && equals((java.lang.Object) this.ErrorCode, (java.lang.Object) rhs.ErrorCode) && equals((java.lang.Object) this.Description, (java.lang.Object) rhs.Description);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Uses the same cache-on-nonzero scheme as TencentInfo, so a response whose fields are all
        // null hashes to 0 and is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the fields in tag order with multiplier 37, counting null as 0; int arithmetic
        // wraps silently on overflow. For example, with only ErrorCode = 2 set, the running value
        // is 2, then 2*37 = 74, plus 0 for Description, giving 74.
        int hashCode = ((((((((((((((((this.UserId != null ? this.UserId.hashCode() : 0) * 37) + (this.UserName != null ? this.UserName.hashCode() : 0)) * 37) + (this.NickName != null ? this.NickName.hashCode() : 0)) * 37) + (this.Token != null ? this.Token.hashCode() : 0)) * 37) + (this.SessionKey != null ? this.SessionKey.hashCode() : 0)) * 37) + (this.TalkTalkToken != null ? this.TalkTalkToken.hashCode() : 0)) * 37) + (this.Tencent != null ? this.Tencent.hashCode() : 0)) * 37) + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37) + (this.Description != null ? this.Description.hashCode() : i);
        this.hashCode = hashCode;
        return hashCode;
    }
}
