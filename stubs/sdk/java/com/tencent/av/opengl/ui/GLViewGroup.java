// Stand-in for the Tencent AV SDK's GLViewGroup (com.tencent.av.opengl.ui.GLViewGroup): a GLView
// holding child GLViews.
package com.tencent.av.opengl.ui;

import java.util.ArrayList;
import java.util.List;

public class GLViewGroup extends GLView {
    private final List<GLView> children = new ArrayList<>();

    public GLViewGroup() {
    }

    public void addView(GLView child) {
        children.add(child);
    }

    public void removeAllView() {
        children.clear();
    }
}
