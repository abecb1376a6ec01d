// Stand-in for Matisse's Glide image engine: the system picker that SelectionCreator opens draws
// its own thumbnails, so the engine is accepted and loads nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {

    public GlideEngine() {
    }
}
