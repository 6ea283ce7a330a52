/*
 * Holds one user's game profile as an immutable Wire protobuf message with six scalar fields, of
 * which only UserId (tag 1) is required. The public constructor stores its arguments in tag order
 * as given, while Builder collects the same values and build() checks UserId before passing the
 * builder to the private constructor. equals compares all six fields with the base class's
 * null-safe helper, and hashCode folds them in tag order with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GameUserInfoFSF extends Message {
   public static final Integer DEFAULT_USERID = Integer.valueOf(0);
   public static final ByteString DEFAULT_MANAGERNAME = ByteString.EMPTY;
   public static final ByteString DEFAULT_PLAYERNAME = ByteString.EMPTY;
   public static final ByteString DEFAULT_POSITION = ByteString.EMPTY;
   public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
   public static final Integer DEFAULT_WINS = Integer.valueOf(0);
   private static final long serialVersionUID = 0L;
   /**
    * The three BYTES fields hold raw bytes with no character set applied. Fields are declared out
    * of tag order; the tag numbers in the annotations decide the wire layout.
    */
   @ProtoField(
      tag = 4,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.BYTES
   )
   public final ByteString Position;
   @ProtoField(
      tag = 3,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.BYTES
   )
   public final ByteString PlayerName;
   @ProtoField(
      tag = 2,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.BYTES
   )
   public final ByteString ManagerName;
   @ProtoField(
      tag = 5,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.UINT32
   )
   public final Integer Level;
   @ProtoField(
      tag = 6,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.UINT32
   )
   public final Integer Wins;
   /**
    * The only required field: build() throws when it is null, but the public constructor accepts a
    * null.
    */
   @ProtoField(
      tag = 1,
      label = com.squareup.wire.Message.Label.REQUIRED,
      type = Datatype.UINT32
   )
   public final Integer UserId;

   /**
    * Called only from build(), after the UserId check; setBuilder then lets the Wire base class
    * take over state the base builder keeps beside the six declared fields.
    */
   private GameUserInfoFSF(GameUserInfoFSF.Builder builder) {
      this(builder.UserId, builder.ManagerName, builder.PlayerName, builder.Position, builder.Level, builder.Wins);
      this.setBuilder(builder);
   }

   /**
    * Parameter order follows tags 1 to 6, and the private constructor passes the builder's fields
    * in that same order.
    */
   public GameUserInfoFSF(Integer userId, ByteString managerName, ByteString playerName, ByteString position, Integer level, Integer wins) {
      this.UserId = userId;
      this.ManagerName = managerName;
      this.PlayerName = playerName;
      this.Position = position;
      this.Level = level;
      this.Wins = wins;
   }

   @Override
   public boolean equals(Object other) {
      boolean isEqual = true;
      if(other == this) {
         return isEqual;
      } else if(!(other instanceof GameUserInfoFSF)) {
         return false;
      } else {
         GameUserInfoFSF fsf = (GameUserInfoFSF)other;
         // The chain stops at the first differing field; ByteString fields compare by content, and
         // a null field equals only another null.
         if(!this.equals(this.UserId, fsf.UserId) || !this.equals(this.ManagerName, fsf.ManagerName) || !this.equals(this.PlayerName, fsf.PlayerName) || !this.equals(this.Position, fsf.Position) || !this.equals(this.Level, fsf.Level) || !this.equals(this.Wins, fsf.Wins)) {
            isEqual = false;
         }

         return isEqual;
      }
   }

   /**
    * Each step multiplies (total + field hash) by 37, and Wins is added last without a
    * multiplication. Example with UserId=1 and the rest null: 37, 1369, 50653, 1874161, 69343957,
    * then + 0 gives 69343957.
    */
   @Override
   public int hashCode() {
      // The hash is cached; 0 means it has not been computed yet
      int result = this.hashCode;
      // A hash that really is 0 is recomputed on each call, because 0 also marks the cache as
      // empty.
      if(result == 0) {
         int fieldHash;
         if(this.UserId != null) {
            fieldHash = this.UserId.hashCode();
         } else {
            fieldHash = 0;
         }

         int accumulated = 37 * fieldHash;
         if(this.ManagerName != null) {
            fieldHash = this.ManagerName.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.PlayerName != null) {
            fieldHash = this.PlayerName.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.Position != null) {
            fieldHash = this.Position.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.Level != null) {
            fieldHash = this.Level.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.Wins != null) {
            fieldHash = this.Wins.hashCode();
         } else {
            fieldHash = 0;
         }

         result = accumulated + fieldHash;
         // The cached value stays valid because all six fields are final and their types are
         // immutable.
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Mutable builder whose setters store their argument, null included, and return this for
    * chaining; build() turns the current values into a new message, and the builder can be changed
    * and built again.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<GameUserInfoFSF> {
      public Integer Level;
      public ByteString ManagerName;
      public ByteString PlayerName;
      public ByteString Position;
      public Integer UserId;
      public Integer Wins;

      public Builder() {
      }

      /**
       * Copies all six fields so an existing message can be edited and rebuilt; a null argument
       * leaves every field null, as with new Builder().
       */
      public Builder(GameUserInfoFSF fsf) {
         super(fsf);
         if(fsf != null) {
            this.UserId = fsf.UserId;
            this.ManagerName = fsf.ManagerName;
            this.PlayerName = fsf.PlayerName;
            this.Position = fsf.Position;
            this.Level = fsf.Level;
            this.Wins = fsf.Wins;
         }

      }

      public GameUserInfoFSF.Builder Level(Integer level) {
         this.Level = level;
         return this;
      }

      public GameUserInfoFSF.Builder ManagerName(ByteString managerName) {
         this.ManagerName = managerName;
         return this;
      }

      public GameUserInfoFSF.Builder PlayerName(ByteString playerName) {
         this.PlayerName = playerName;
         return this;
      }

      public GameUserInfoFSF.Builder Position(ByteString position) {
         this.Position = position;
         return this;
      }

      /**
       * Setting null here is allowed, but the next build() then throws because UserId is required.
       */
      public GameUserInfoFSF.Builder UserId(Integer userId) {
         this.UserId = userId;
         return this;
      }

      public GameUserInfoFSF.Builder Wins(Integer wins) {
         this.Wins = wins;
         return this;
      }

      @Override
      public GameUserInfoFSF build() {
         // checkRequiredFields throws when UserId is null; optional fields pass through to the
         // message as null.
         this.checkRequiredFields();
         return new GameUserInfoFSF(this);
      }
   }
}
