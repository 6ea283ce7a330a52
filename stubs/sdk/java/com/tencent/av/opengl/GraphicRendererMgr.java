// Stand-in for the Tencent AV SDK's GraphicRendererMgr (com.tencent.av.opengl.GraphicRendererMgr):
// no frames are drawn here.
package com.tencent.av.opengl;

public class GraphicRendererMgr {
    private static final GraphicRendererMgr instance = new GraphicRendererMgr();

    public static GraphicRendererMgr getInstance() {
        return instance;
    }

    public void setSelfId(String selfId) {
    }
}
