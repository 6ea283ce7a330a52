/*
 * Completion handler for the view request made in LiveVideoLayout.requestRemoteView. It only logs
 * the result and error codes and ignores the returned identifiers and views, so a failed request
 * does not change the layout.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVView;

class RequestViewListCallback  implements AVRoomMulti.RequestViewListCompleteCallback
   {
       final LiveVideoLayout videoLayout;

       RequestViewListCallback(LiveVideoLayout layout) {
           videoLayout = layout;
       }

       @Override
       public void OnComplete(String[] identifierList, AVView[] avViews, int result, int errInfo)
       {
           Logger.debug("RequestViewListCompleteCallback %d , %d", new Object[]{Integer.valueOf(result), Integer.valueOf(errInfo)});
       }
   }
