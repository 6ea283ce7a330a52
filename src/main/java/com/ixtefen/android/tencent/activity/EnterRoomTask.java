/*
 * Builds room-entry parameters for a host or a viewer and asks the stored AVContext to enter the
 * room. A RoomEventListener that keeps this task as its source of room id, host id and latch is
 * registered with the request. The call returns at once, and outcomes arrive later through that
 * listener.
 */
package com.ixtefen.android.tencent.activity;

import com.tencent.av.sdk.AVRoomMulti;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

class EnterRoomTask implements Callable<Object>
   {
       final AvStreamManager liveShow;
       final boolean isHost;
       final int roomId;
       final String hostId;
       final CountDownLatch latch;

       EnterRoomTask(AvStreamManager liveShow, boolean isHost, int roomId, String hostId, CountDownLatch latch)
       {
           this.liveShow = liveShow;
           this.isHost = isHost;
           this.roomId = roomId;
           this.hostId = hostId;
           this.latch = latch;
       }

       @Override
       public Object call()
       {
           // A host gets -1L, which has every bit set in the auth mask; every other user gets the
           // fixed mask 42L.
           long authBits;
           if (isHost) {
               authBits = -1L;
           } else {
               authBits = 42L;
           }
           // The room is created if it does not exist, the control role string follows isHost, and
           // the video receive mode is fixed at 0.
           AVRoomMulti.EnterParam room = new AVRoomMulti.EnterParam.Builder(roomId).autoCreateRoom(true).auth(authBits, null)
                   .avControlRole(isHost ? "zhubo" : "guanzhong").videoRecvMode(0).build();
           // liveShow.avContext must already hold a started context, since it is dereferenced here
           // without a check.
           liveShow.avContext.enterRoom(new RoomEventListener(this), room);
           return null;
       }
   }
