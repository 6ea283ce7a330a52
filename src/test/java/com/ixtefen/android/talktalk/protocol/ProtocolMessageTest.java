package com.ixtefen.android.talktalk.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtefen.android.talktalk.util.ChannelIdValidator;
import com.squareup.wire.Wire;
import okio.ByteString;
import org.junit.Test;

public class ProtocolMessageTest {

  @Test
  public void loginRequestKeepsItsFieldsApartOnTheWire() throws Exception {
    LoginRequest sent = new LoginRequest.Builder()
        .EncryptKey(ByteString.encodeUtf8("key"))
        .Data(ByteString.encodeUtf8("data"))
        .build();
    byte[] bytes = sent.toByteArray();
    LoginRequest read = new Wire().parseFrom(bytes, LoginRequest.class);
    assertEquals(sent, read);
    assertEquals("key", read.EncryptKey.utf8());
    assertEquals("data", read.Data.utf8());
  }

  @Test
  public void mobileChannelIdsLieInTheirRange() {
    assertTrue(ChannelIdValidator.isValidId(1200000000));
    assertTrue(ChannelIdValidator.isValidId(1400000000));
    assertFalse(ChannelIdValidator.isValidId(1199999999));
    assertFalse(ChannelIdValidator.isValidId(1400000001));
  }
}
