/*
 * Handles command 81 by decoding a SingerInfoList and scanning its singers against the current
 * user's profile.
 */
package com.ixtefen.android.talktalk.plugin.handlers;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.protocol.SingerInfo;
import com.ixtefen.android.talktalk.protocol.SingerInfoList;

import java.io.IOException;

public class SingerInfoHandler extends ResponseHandler {

    /**
     * The profile is taken from AppContext once, at construction; if AppContext later returns a
     * different profile object, this field still holds the old one.
     */
    MyProfile session = AppContext.getInstance().getMyProfile();

    @Override
    public int commandId() {
        return 81;
    }

    @Override
    public void process(byte[] data, int len) throws IOException {
        SingerInfoList p = ProtocolCodec.wire.parseFrom(data, 0, len, SingerInfoList.class);
        // Singers may be absent from the decoded list, so null is checked before iterating.
        if (p.Singers != null) {
            for (SingerInfo info : p.Singers) {
                // Guests are excluded before the uid comparison; SingerId is unboxed with
                // intValue, so an entry without an id throws NullPointerException.
                if (!session.isGuest() && session.getUid() == info.SingerId.intValue()) {
                    break;
                }
            }
        }
    }
}
