/*
 * Listens to the lifecycle of LiveVideoLayout's preview SurfaceView. When the surface appears
 * while the manager is in a room, it binds the renderer to the surface, requests the remote view
 * and shows the small remote video slot. On size changes it fixes the surface buffer to the new
 * dimensions, and destruction is only logged.
 */
package com.ixtefen.android.tencent.activity;

import android.util.Log;
import android.view.SurfaceHolder;

import com.tencent.av.opengl.GraphicRendererMgr;

class LiveSurfaceCallback  implements SurfaceHolder.Callback
   {
       final LiveVideoLayout videoLayout;

       LiveSurfaceCallback(LiveVideoLayout layout) {
           this.videoLayout = layout;
       }

       @Override
       public void surfaceCreated(SurfaceHolder holder)
       {
    	   if ((videoLayout.activity.isInRoom())) {
    		   videoLayout.activity.setRenderTarget(GraphicRendererMgr.getInstance(), holder);
               videoLayout.requestRemoteView();
               
               videoLayout.layoutSmallVideoView(true);
           }
       }

       @Override
       public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
       {
           if (holder.getSurface() != null) {
               holder.setFixedSize(width, height);
               Log.e("memoryLeak","memoryLeak surfaceChanged");
           }
       }

       @Override
       public void surfaceDestroyed(SurfaceHolder holder)
       {
           Log.e("memoryLeak","memoryLeak surfaceDestroyed");
       }
   }
