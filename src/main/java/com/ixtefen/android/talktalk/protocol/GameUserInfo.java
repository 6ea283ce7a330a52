/*
 * Carries a player's game profile as an immutable Wire protobuf message with eight tagged fields,
 * where only uid (tag 1) is required and champions and matchstats are repeated. The public
 * constructor stores scalars as given and wraps both lists with the base class's immutableCopyOf,
 * so the stored lists cannot be modified through the message. Builder gathers values, and build()
 * checks uid before calling the private constructor. equals compares all eight fields, and
 * hashCode folds them in tag order with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameUserInfo extends Message {
   public static final Integer DEFAULT_UID = Integer.valueOf(0);
   public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
   public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
   public static final Integer DEFAULT_WINS = Integer.valueOf(0);
   public static final Integer DEFAULT_RATES = Integer.valueOf(0);
   public static final List<ByteString> DEFAULT_CHAMPIONS = Collections.emptyList();
   public static final ByteString DEFAULT_REGION = ByteString.EMPTY;
   public static final List<MatchStat> DEFAULT_MATCHSTATS = Collections.emptyList();
   private static final long serialVersionUID = 0L;
   @ProtoField(
      tag = 3,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.UINT32
   )
   public final Integer level;
   /**
    * Repeated raw-byte entries. List.equals is order-sensitive, so the same champions in another
    * order make a message that is not equal.
    */
   @ProtoField(
      tag = 6,
      label = com.squareup.wire.Message.Label.REPEATED,
      type = Datatype.BYTES
   )
   public final List<ByteString> champions;
   @ProtoField(
      tag = 2,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.BYTES
   )
   public final ByteString name;
   @ProtoField(
      tag = 7,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.BYTES
   )
   public final ByteString region;
   @ProtoField(
      tag = 5,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.UINT32
   )
   public final Integer rates;
   /**
    * The only required field; build() throws when it is null, but the public constructor does not
    * check it.
    */
   @ProtoField(
      tag = 1,
      label = com.squareup.wire.Message.Label.REQUIRED,
      type = Datatype.UINT32
   )
   public final Integer uid;
   /**
    * Each element is a nested MatchStat message, and element order is kept as given.
    */
   @ProtoField(
      tag = 8,
      label = com.squareup.wire.Message.Label.REPEATED,
      messageType = MatchStat.class
   )
   public final List<MatchStat> matchstats;
   @ProtoField(
      tag = 4,
      label = com.squareup.wire.Message.Label.OPTIONAL,
      type = Datatype.UINT32
   )
   public final Integer wins;

   private GameUserInfo(GameUserInfo.Builder builder) {
      this(builder.uid, builder.name, builder.level, builder.wins, builder.rates, builder.champions, builder.region, builder.matchstats);
      this.setBuilder(builder);
   }

   /**
    * Parameters follow tag order 1 to 8, not the order in which the fields are declared; the
    * private constructor relies on this order.
    */
   public GameUserInfo(Integer uid, ByteString name, Integer level, Integer wins, Integer rates, List<ByteString> champions, ByteString region, List<MatchStat> matchstats) {
      this.uid = uid;
      this.name = name;
      this.level = level;
      this.wins = wins;
      this.rates = rates;
      // The stored list is the result of immutableCopyOf, not the caller's reference, so later
      // edits to the caller's list leave the message as it was.
      this.champions = immutableCopyOf(champions);
      this.region = region;
      this.matchstats = immutableCopyOf(matchstats);
   }

   @Override
   public boolean equals(Object other) {
      boolean isEqual = true;
      if(other == this) {
         return isEqual;
      } else if(!(other instanceof GameUserInfo)) {
         return false;
      } else {
         GameUserInfo info = (GameUserInfo)other;
         // Compares all eight fields with the base class's null-safe helper; list fields use
         // List.equals, which checks size, order and each element.
         if(!this.equals(this.uid, info.uid) || !this.equals(this.name, info.name) || !this.equals(this.level, info.level) || !this.equals(this.wins, info.wins) || !this.equals(this.rates, info.rates) || !this.equals(this.champions, info.champions) || !this.equals(this.region, info.region) || !this.equals(this.matchstats, info.matchstats)) {
            isEqual = false;
         }

         return isEqual;
      }
   }

   /**
    * Reuses one fieldHash variable for each field in turn: accumulated = 37 * (accumulated +
    * fieldHash) after each of the first seven fields, then matchstats is added without a further
    * multiplication. With uid=1 and name and level null, the total runs 37, 1369, 50653 before
    * wins is added.
    */
   @Override
   public int hashCode() {
      // The hash is cached; 0 means it has not been computed yet
      int result = this.hashCode;
      if(result == 0) {
         int fieldHash;
         if(this.uid != null) {
            fieldHash = this.uid.hashCode();
         } else {
            fieldHash = 0;
         }

         int accumulated = 37 * fieldHash;
         if(this.name != null) {
            fieldHash = this.name.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.level != null) {
            fieldHash = this.level.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.wins != null) {
            fieldHash = this.wins.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.rates != null) {
            fieldHash = this.rates.hashCode();
         } else {
            fieldHash = 0;
         }

         // An empty list also hashes to 1 under the List contract, so a null list and an empty one
         // contribute the same value.
         accumulated = 37 * (accumulated + fieldHash);
         // Lists hash to 1 when absent
         if(this.champions != null) {
            fieldHash = this.champions.hashCode();
         } else {
            fieldHash = 1;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.region != null) {
            fieldHash = this.region.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = 37 * (accumulated + fieldHash);
         if(this.matchstats != null) {
            fieldHash = this.matchstats.hashCode();
         } else {
            fieldHash = 1;
         }

         result = accumulated + fieldHash;
         // Caching holds because every field is final and the lists cannot be modified through the
         // message.
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Unlike the message, the builder holds plain list references. The two repeated-field setters
    * pass their list through checkForNulls, which throws if any element is null.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<GameUserInfo> {
      public Integer level;
      public List<ByteString> champions;
      public ByteString name;
      public ByteString region;
      public Integer rates;
      public Integer uid;
      public List<MatchStat> matchstats;
      public Integer wins;

      public Builder() {
      }

      public Builder(GameUserInfo info) {
         super(info);
         if(info != null) {
            this.uid = info.uid;
            this.name = info.name;
            this.level = info.level;
            this.wins = info.wins;
            this.rates = info.rates;
            // copyOf gives the builder its own lists, so editing them here leaves the source
            // message unchanged.
            this.champions = GameUserInfo.copyOf(info.champions);
            this.region = info.region;
            this.matchstats = GameUserInfo.copyOf(info.matchstats);
         }

      }

      public GameUserInfo.Builder champions(List<ByteString> champions) {
         this.champions = checkForNulls(champions);
         return this;
      }

      @Override
      public GameUserInfo build() {
         // checkRequiredFields throws when uid is null; the other seven fields may stay unset.
         this.checkRequiredFields();
         return new GameUserInfo(this);
      }

      public GameUserInfo.Builder level(Integer level) {
         this.level = level;
         return this;
      }

      public GameUserInfo.Builder matchstats(List<MatchStat> matchstats) {
         this.matchstats = checkForNulls(matchstats);
         return this;
      }

      public GameUserInfo.Builder name(ByteString name) {
         this.name = name;
         return this;
      }

      public GameUserInfo.Builder rates(Integer rates) {
         this.rates = rates;
         return this;
      }

      public GameUserInfo.Builder region(ByteString region) {
         this.region = region;
         return this;
      }

      /**
       * Setting null here makes the next build() throw, since uid is required.
       */
      public GameUserInfo.Builder uid(Integer uid) {
         this.uid = uid;
         return this;
      }

      public GameUserInfo.Builder wins(Integer wins) {
         this.wins = wins;
         return this;
      }
   }
}
