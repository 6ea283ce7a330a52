/*
 * Immutable Wire protobuf message carrying login parameters. Five fields are REQUIRED (Name,
 * Password, ClientType, MachineId and SoftwareVersion), and three are optional (Status, Flags and
 * DeviceId). Builder collects the values, and build() has the Wire base verify the required ones
 * before it constructs the message through the private constructor. Equality and the cached hash
 * cover all eight fields in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginInfo extends Message {

    /**
     * String defaults are empty strings and numeric defaults are zero. The constructors do not
     * apply them, so an unset optional field such as Status or DeviceId reads as null.
     */
    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_MACHINEID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PASSWORD = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Integer DEFAULT_SOFTWAREVERSION = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_FLAGS = 0L;
    /**
     * 用户名
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String Name;
    /**
     * 密码
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String Password;
    /**
     * 客户端类型
     */
    @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer ClientType;
    /**
     * 机器码
     */
    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String MachineId;
    /**
     * REQUIRED like the four fields before it, so a builder that leaves it null cannot build.
     */
    @ProtoField(tag = 5, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer SoftwareVersion;
    /**
     * 登陆时需要设定的状态
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer Status;
    /**
     * A uint64 held in a signed Long, so a value with the top bit set, such as 1L<<63, reads as
     * Long.MIN_VALUE.
     */
    @ProtoField(tag = 7, type = Datatype.UINT64)
    public final Long Flags;
    /**
     * device id
     */
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String DeviceId;

    /**
     * Stores the arguments as given, with no check that the required ones are non-null and no
     * default substitution.
     */
    public LoginInfo(String Name, String Password, Integer ClientType, String MachineId, Integer SoftwareVersion, Integer Status, Long Flags, String DeviceId) {
        this.Name = Name;
        this.Password = Password;
        this.ClientType = ClientType;
        this.MachineId = MachineId;
        this.SoftwareVersion = SoftwareVersion;
        this.Status = Status;
        this.Flags = Flags;
        this.DeviceId = DeviceId;
    }

    /**
     * Called from build() after the required check. setBuilder moves the builder's extra
     * base-class state, such as unknown fields, onto the message.
     */
    private LoginInfo(Builder builder) {
        this(builder.Name, builder.Password, builder.ClientType, builder.MachineId, builder.SoftwareVersion, builder.Status, builder.Flags, builder.DeviceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof LoginInfo))
            return false;
        LoginInfo o = (LoginInfo) obj;
        // Compares with the base's null-tolerant equals. Strings compare by content and case, so
        // MachineId values that differ only by case make the messages unequal.
        return equals(Name, o.Name)
                && equals(Password, o.Password)
                && equals(ClientType, o.ClientType)
                && equals(MachineId, o.MachineId)
                && equals(SoftwareVersion, o.SoftwareVersion)
                && equals(Status, o.Status)
                && equals(Flags, o.Flags)
                && equals(DeviceId, o.DeviceId);
    }

    @Override
    public int hashCode() {
        // Folds the fields in tag order as result*37 plus the field's hash, with null counted as
        // 0. The String fields hash by content, and 0 doubles as the "not cached" marker.
        int result = hashCode;
        if (result == 0) {
            result = Name != null ? Name.hashCode() : 0;
            result = result * 37 + (Password != null ? Password.hashCode() : 0);
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            result = result * 37 + (MachineId != null ? MachineId.hashCode() : 0);
            result = result * 37 + (SoftwareVersion != null ? SoftwareVersion.hashCode() : 0);
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            result = result * 37 + (Flags != null ? Flags.hashCode() : 0);
            result = result * 37 + (DeviceId != null ? DeviceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each public field shares its name with a setter. Java keeps fields and methods in separate
     * namespaces, so builder.Name and builder.Name(x) both resolve.
     */
    public static final class Builder extends Message.Builder<LoginInfo> {

        /**
         * 用户名
         */
        public String Name;
        /**
         * 密码
         */
        public String Password;
        /**
         * 客户端类型
         */
        public Integer ClientType;
        /**
         * 机器码
         */
        public String MachineId;
        public Integer SoftwareVersion;
        /**
         * 登陆时需要设定的状态
         */
        public Integer Status;
        public Long Flags;
        /**
         * device id
         */
        public String DeviceId;

        public Builder() {
        }

        /**
         * Copies every field from the given message; a null message yields an empty builder.
         */
        public Builder(LoginInfo message) {
            super(message);
            if (message == null) return;
            this.Name = message.Name;
            this.Password = message.Password;
            this.ClientType = message.ClientType;
            this.MachineId = message.MachineId;
            this.SoftwareVersion = message.SoftwareVersion;
            this.Status = message.Status;
            this.Flags = message.Flags;
            this.DeviceId = message.DeviceId;
        }

        /**
         * 用户名
         */
        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        /**
         * 密码
         */
        public Builder Password(String Password) {
            this.Password = Password;
            return this;
        }

        /**
         * 客户端类型
         */
        public Builder ClientType(Integer ClientType) {
            this.ClientType = ClientType;
            return this;
        }

        /**
         * 机器码
         */
        public Builder MachineId(String MachineId) {
            this.MachineId = MachineId;
            return this;
        }

        /**
         * A null here makes build() throw because SoftwareVersion is REQUIRED.
         */
        public Builder SoftwareVersion(Integer SoftwareVersion) {
            this.SoftwareVersion = SoftwareVersion;
            return this;
        }

        /**
         * 登陆时需要设定的状态
         */
        public Builder Status(Integer Status) {
            this.Status = Status;
            return this;
        }

        /**
         * Optional, so leaving it null does not block build().
         */
        public Builder Flags(Long Flags) {
            this.Flags = Flags;
            return this;
        }

        /**
         * device id
         */
        public Builder DeviceId(String DeviceId) {
            this.DeviceId = DeviceId;
            return this;
        }

        @Override
        public LoginInfo build() {
            // Throws if Name, Password, ClientType, MachineId or SoftwareVersion is null, while
            // Status, Flags and DeviceId may stay unset.
            checkRequiredFields();
            return new LoginInfo(this);
        }
    }
}
