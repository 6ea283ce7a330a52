/*
 * Receives room events for one EnterRoomTask and turns the ones about the task's host into
 * application events. Exiting and disconnecting both reset the stream manager, and a disconnect
 * with reason 1005 first posts the stop-media event. Member updates are matched against the host
 * identifier. The host joining counts down the task's latch, and the host leaving posts the
 * no-live-show event. The host's camera video turning on queues a report job and posts a count
 * event with the room id; turning off posts the no-camera event. Audio changes are only logged.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.task.ReportKeyEventJob;
import com.tencent.av.sdk.AVRoomMulti;

import java.util.Arrays;
import com.ixtefen.events.bus.EventHub;

class RoomEventListener  implements AVRoomMulti.EventListener
   {
       final EnterRoomTask enterTask;

       RoomEventListener(EnterRoomTask task)
       {
           this.enterTask = task;
       }

       @Override
       public void onEnterRoomComplete(int result)
       {
           Logger.debug("onEnterRoomComplete %d", new Object[] { Integer.valueOf(result) });
           // 0 when the room was entered; enterRoom returns it.
           AvStreamManager.enterRoomResult = result;
       }

       @Override
       public void onExitRoomComplete()
       {
           Logger.debug("onExitRoomComplete");
           // reset runs both here and on disconnect, so either way of leaving the room goes
           // through the same cleanup.
           enterTask.liveShow.reset();
       }

       @Override
       public void onRoomDisconnect(int reason)
       {
           // Other disconnect reasons skip the event but still reset the manager.
           if (1005 == reason) {
        	   Logger.error("Time out exit room ,finish the live show");
              EventHub.getInstance().stopMediaEvent.post();
            }
           enterTask.liveShow.reset();
       }

       /**
        * Semi-automatic camera notices, generic room events, privilege changes and camera-setting
        * notices are all ignored.
        */
       @Override
       public void onSemiAutoRecvCameraVideo(String[] identifiers)
       {
       }

       @Override
       public void onRoomEvent(int event, int errorCode, Object obj)
       {
       }

       @Override
       public void onPrivilegeDiffNotify(int privilege)
       {
       }

       @Override
       public void onCameraSettingNotify(int width, int height, int fps)
       {
       }

       /**
        * muters lists the identifiers affected by this update, and msg formats the whole list for
        * logging. Each case stops at its first match with the host, so a host identifier listed
        * twice fires only once.
        */
       @Override
       public void onEndpointsUpdateInfo(int type, String[] muters)
       {
           String msg = Arrays.toString(muters);
           // Types outside 1 to 8 match no case and are ignored.
           switch (type) {
           case 1:
               // The latch is counted down only when the host's identifier is in the list; if the
               // host never joins, this code never counts it down.
               for (String identifier : muters) {
                   if (identifier.equals(enterTask.hostId)) {
                       enterTask.latch.countDown();
                       break;
                   }
               }
               Logger.debug("onEndpointsUpdateInfo TYPE_MEMBER_CHANGE_IN , host %s ,  %s", new Object[] { enterTask.hostId, msg });
               break;
           case 2:
               Logger.error("onEndpointsUpdateInfo  TYPE_MEMBER_CHANGE_OUT , host %s ,  %s", new Object[] { enterTask.hostId, msg });
               for (String identifier : muters) {
                   if (identifier.equals(enterTask.hostId)) {
                       EventHub.getInstance().noLiveShowEvent.post();
                       break;
                   }
               }

               
               break;
           case 3:
               Logger.debug("onEndpointsUpdateInfo TYPE_MEMBER_CHANGE_HAS_CAMERA_VIDEO , host %s ,  %s", new Object[] { enterTask.hostId, msg });
               for (String identifier : muters) {
                   if (identifier.equals(enterTask.hostId)) {
                       // The report job goes onto the manager's eventListener queue, and the count
                       // event carries the room id taken from the task.
                       ReportKeyEventJob job = new ReportKeyEventJob("enter_tencent_room_success");
                       enterTask.liveShow.eventListener.addJob(job);
                       EventHub.getInstance().countEvent.with(enterTask.roomId).post();
                       break;
                   }
               }

               
               break;
           case 4:
               Logger.error("onEndpointsUpdateInfo TYPE_MEMBER_CHANGE_NO_CAMERA_VIDEO , host %s ,  %s", new Object[] { enterTask.hostId, msg });
               for (String identifier : muters) {
                   if (identifier.equals(enterTask.hostId)) {
                        EventHub.getInstance().djNoCameraVideoEvent.with(enterTask.roomId).post();
                        break;
                   }
               }

               
               break;
           case 5:
               Logger.debug("onEndpointsUpdateInfo TYPE_MEMBER_CHANGE_HAS_AUDIO , host %s ,  %s", new Object[] { enterTask.hostId, msg });
               for (String identifier : muters) {
                   if (identifier.equals(enterTask.hostId)) {
                       Logger.debug("DJ open his mic");
                       break;
                   }
               }

               
               break;
           case 6:
        	   Logger.error("onEndpointsUpdateInfo TYPE_MEMBER_CHANGE_NO_AUDIO , host %s ,  %s", new Object[] { enterTask.hostId, msg });
               for (String identifier : muters) {
                   if (identifier.equals(enterTask.hostId)) {
                       Logger.error("DJ closed his mic");
                       break;
                   }
               }
               break;
           case 7:
               // Screen video changes are only logged, without checking for the host.
               Logger.debug("onEndpointsUpdateInfo TYPE_MEMBER_CHANGE_HAS_SCREEN_VIDEO , host %s ,  %s", new Object[] { enterTask.hostId, msg });
               break;
           case 8:
               Logger.error("onEndpointsUpdateInfo TYPE_MEMBER_CHANGE_NO_SCREEN_VIDEO , host %s ,  %s", new Object[] { enterTask.hostId, msg });
               break;
           }
       }
   }
